package cf;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import java.lang.reflect.InvocationHandler;

/** Twin of WebView's BoundaryInterfaceReflectionUtil: {@code a} is castToSuppLibClass. */
public final class b_2 {
    private b_2() {
    }

    public static <T> T a(Class<T> clazz, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(clazz, handler);
    }
}
