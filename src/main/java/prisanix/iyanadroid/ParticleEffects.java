/*
 * Spawns bursts of particles at a point and moves, fades, draws and removes them each frame. Live
 * particles sit packed at the front of a fixed 150-slot array, with particleCurrentAmount as the
 * count. createParticle appends to the end, and destroyParticle closes the gap by shifting later
 * entries down. updateParticle must be called once per frame for particles to move and disappear.
 */
package prisanix.iyanadroid;

public class ParticleEffects
{
	public ParticleEffects( GetTexture myTex)
	{
		myTexture = myTex;
		particles = new Particle[PARTICLE_NUMBER];
	}
	
	private Particle[] particles;
	private float particleMaxSpeed = 2;
	private float particleFadeSpeed = 0.09f;
	private float particleTotal = 6;
	private float particleRange = 50;
	private int particleCurrentAmount = 0;
	private GetTexture myTexture;
	private int PARTICLE_NUMBER = 150;
	private int particle_ID = 0;
	
	public double GenerateRandomNum(int num)
	{
		// Rounds to a whole number from 0 to num inclusive. The two ends are half as likely as the
		// other values, for example 0 and 360 when num is 360.
		return Math.round(num * Math.random());
	}
	
	public void SetParticleID(int id)
	{
		particle_ID = id;
	}
	
	public void createParticle(float targetX, float targetY)
	{
		// The count is kept below 149, so ShiftArray's read of index i+1 stays inside the 150
		// slots.
		if(particleCurrentAmount < PARTICLE_NUMBER - 1)
		{
			for(int i =0; i< particleTotal; i++)
			{
				
				Particle particle_mc = new Particle(myTexture, particle_ID);
				particle_mc.point.x = targetX;
				particle_mc.point.y = targetY;
				particle_mc.rotation = (float) (GenerateRandomNum(360));
				// GenerateRandomNum(5) returns 0 to 5, so the starting alpha is one of 0.5, 0.6
				// and so on up to 1.0.
				particle_mc.alpha = (float) ( 0.5 + 0.1f * GenerateRandomNum(5));
				
				particle_mc.boundLeft = targetX - particleRange;
				particle_mc.boundTop = targetY - particleRange;
				particle_mc.boundRight = targetX + particleRange;
				particle_mc.boundBottom = targetY + particleRange;
				
				// The difference of two draws in [0,2) lies in (-2,2). Doubled below, it spans
				// (-4,4) units per frame.
				particle_mc.speedX = Math.random() * particleMaxSpeed - Math.random() * particleMaxSpeed;
				particle_mc.speedY = Math.random() * particleMaxSpeed - Math.random() * particleMaxSpeed;
				
				particle_mc.speedX *= particleMaxSpeed;
				particle_mc.speedY *= particleMaxSpeed;
				particle_mc.fadeSpeed = (Math.random() * particleFadeSpeed ) ;
				if(particleCurrentAmount < PARTICLE_NUMBER - 1)
				{
					particles[particleCurrentAmount] = particle_mc;
					particleCurrentAmount++;
				}
				else
				{
					return;
				}
				
			}
		}
	}
	
	public void updateParticle()
	{
		for(int i =0; i< particleCurrentAmount; i++)
		{
			Particle tempParticle = particles[i];
			tempParticle.alpha-= tempParticle.fadeSpeed;
			tempParticle.point.x+= tempParticle.speedX;
			tempParticle.point.y += tempParticle.speedY;
			tempParticle.draw();
			if(tempParticle.alpha <=0.1)
			{
				destroyParticle(tempParticle);
				// The entry after the removed one has moved into slot i, so i is stepped back to
				// visit it.
				i--;
			}
			else if(tempParticle.point.x < tempParticle.boundLeft ||
					tempParticle.point.x > tempParticle.boundRight ||
					tempParticle.point.y < tempParticle.boundTop ||
					tempParticle.point.y > tempParticle.boundBottom)
			{
				tempParticle.fadeSpeed += 0.05;
			}
		}
	}
	
	public void DestroyAllParticle()
	{
		for(int i =0; i< particleCurrentAmount; i++)
		{
			if(particles[i] != null)
				particles[i] = null;
		}
		particleCurrentAmount = 0;
	}
	
	public void destroyParticle(Particle particle)
	{
		for(int i =0; i< particleCurrentAmount; i++)
		{
			Particle tempParticle = particles[i];
			if(tempParticle == particle)
			{
				ShiftArray(i);
				break;
			}
		}
	}
	
	public void ShiftArray(int value)
	{
		for(int i = value ; i < particleCurrentAmount; i ++)
		{
			particles[i] = particles[i+1];
		}
		particleCurrentAmount--;
	}
}
