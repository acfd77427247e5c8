// Stand-in for the device's OpenGL ES 1.0 renderer, which the host drives and which isn't
// rebuilt here: a GL10 that keeps a record of its calls and answers glGenTextures with fresh ids.
package gl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class StubGL implements InvocationHandler {
    /** Each call as its name and arguments, e.g. "glBindTexture[3553, 1]"; a FloatBuffer shows its floats. */
    public final List<String> calls = new ArrayList<String>();
    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, this);
    private int nextId = 1;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
        }
        Object[] shown = args == null ? new Object[0] : args.clone();
        for (int i = 0; i < shown.length; i++) {
            if (shown[i] instanceof FloatBuffer) {
                FloatBuffer buffer = ((FloatBuffer) shown[i]).duplicate();
                float[] floats = new float[buffer.remaining()];
                buffer.get(floats);
                shown[i] = Arrays.toString(floats);
            }
        }
        calls.add(method.getName() + Arrays.toString(shown));
        if (method.getName().equals("glGenTextures")) {
            int[] ids = (int[]) args[1];
            for (int i = 0; i < (int) args[0]; i++) {
                ids[(int) args[2] + i] = nextId++;
            }
        }
        // Apart from handing out texture ids, nothing is drawn or kept: int answers are always 0
        // and glGetString gives null, unlike a real GL10, which returns its driver strings.
        return method.getReturnType() == int.class ? 0 : null;
    }
}
