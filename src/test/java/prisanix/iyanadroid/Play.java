package prisanix.iyanadroid;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import device.Device;

/** Test helper: walks the scenes as a player does, and reads a scene's private state. */
public class Play
{
	/** Frames until the condition holds, at most limit. */
	public static void until(Device device, BooleanSupplier condition, int limit)
	{
		for(int frames = 0; !condition.getAsBoolean(); frames++)
		{
			if(frames == limit)
				throw new AssertionError("not within " + limit + " frames");
			device.frames(1);
		}
	}

	/** Frames until the scene of that name runs, at most limit. */
	public static void until(Device device, String scene, int limit)
	{
		until(device, () -> device.scene().equals(scene), limit);
	}

	public static void toStartScreen(Device device)
	{
		until(device, "DefaultScreen", 200);
	}

	/** Logo, start screen and instructions, each tapped once its fade is over. */
	public static GamePlayScreen toRace(Device device)
	{
		toStartScreen(device);
		device.frames(25);
		device.tap(320, 480);
		until(device, "InstructionScreen", 30);
		device.frames(25);
		device.tap(320, 480);
		until(device, "GamePlayScreen", 30);
		return (GamePlayScreen) Global.getInstance().CurrentScene;
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String name)
	{
		try
		{
			return (T) field(owner, name).get(owner);
		}
		catch(ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	public static void set(Object owner, String name, Object value)
	{
		try
		{
			field(owner, name).set(owner, value);
		}
		catch(ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	private static Field field(Object owner, String name) throws NoSuchFieldException
	{
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
