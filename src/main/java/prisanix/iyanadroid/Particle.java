/*
 * A sprite on a shared texture whose frame is chosen by id. Ids 0 to 4 each pick their own frame,
 * any other id falls to a default, and every choice has a larger variant when DEVICE_TYPE is 3 or
 * above. The bounds, speeds and fade speed are plain fields that ParticleEffects fills in and
 * steps each frame.
 */
package prisanix.iyanadroid;

public class Particle extends CreateTexture
{
	public Particle( GetTexture myTexture, int id)
	{
		BindTexture(myTexture);
		if(id == 0)
		{
			if(Global.getInstance().DEVICE_TYPE >= 3)
				SetSprite(28.0f,28.0f,768,954,160.0f,240.0f);
			else
				SetSprite(24.0f,24.0f,610,798,160.0f,240.0f);
		}
		else if(id == 1)
		{
			if(Global.getInstance().DEVICE_TYPE >= 3)
				SetSprite(28.0f,28.0f,796,958,160.0f,240.0f);
			else
				SetSprite(24.0f,24.0f,634,798,160.0f,240.0f);
		}
		else if(id == 2)
		{
			if(Global.getInstance().DEVICE_TYPE >= 3)
				SetSprite(28.0f,28.0f,824,958,160.0f,240.0f);
			else
				SetSprite(24.0f,24.0f,658,798,160.0f,240.0f);
		}
		else if(id == 3)
		{
			if(Global.getInstance().DEVICE_TYPE >= 3)
				SetSprite(40.0f,40.0f,340,720,160.0f,240.0f);
			else
				SetSprite(32.0f,32.0f,272,580,160.0f,240.0f);
		}
		else if(id == 4)
		{
			if(Global.getInstance().DEVICE_TYPE >= 3)
				SetSprite(40.0f,40.0f,300,720,160.0f,240.0f);
			else
				SetSprite(32.0f,32.0f,240,580,160.0f,240.0f);
		}
		else
		{
			if(Global.getInstance().DEVICE_TYPE >= 3)
				SetSprite(44.0f,44.0f,760,944,160.0f,240.0f);
			else
				SetSprite(32.0f,32.0f,607,793,160.0f,240.0f);
		}
		SetRegistrationPointCenter();
	}
	
	/**
	 * A box around the spawn point. Leaving it makes ParticleEffects fade the particle faster.
	 */
	public float boundLeft;
	public float boundRight;
	public float boundTop;
	public float boundBottom;
	
	public double speedX;
	public double speedY;
	public double fadeSpeed;
}
