// Stand-in for Gson's ReflectionHelper; keeps just what the callers use.
package reflection;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.stream.Collectors;
public final class ReflectionSupport {
    public static util.Guards guards;
    public static String describe(Constructor<?> c) {
        return c.getDeclaringClass().getName() + "#" + c.getDeclaringClass().getSimpleName() + "("
                + Arrays.stream(c.getParameterTypes()).map(Class::getSimpleName).collect(Collectors.joining(", ")) + ")";
    }
}
