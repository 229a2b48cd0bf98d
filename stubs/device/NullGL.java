package device;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL renderer: a GL10 that draws nothing and answers every call with its type's
 * default (0, false or null).
 */
public class NullGL
{
	public static GL10 create()
	{
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) ->
				{
					Class<?> type = method.getReturnType();
					if(type == boolean.class) return false;
					if(type == int.class) return 0;
					if(type == float.class) return 0f;
					if(type == long.class) return 0L;
					if(type == double.class) return 0d;
					if(type == short.class) return (short) 0;
					if(type == byte.class) return (byte) 0;
					if(type == char.class) return (char) 0;
					return null;
				});
	}
}
