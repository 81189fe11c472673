package app.adapters;

import kotlin.jvm.functions.Function1;

/**
 * Stands for the phone number verification client's answer mapping (a Kotlin lambda of a library
 * the build can't have) under its renamed name: {@code b} is its instance. The service's answer
 * is already the verification support info, so it hands it on as it is.
 */
public final class m_2 implements Function1<Object, Object> {
    public static final m_2 b = new m_2();

    private m_2() {
    }

    @Override
    public Object invoke(Object result) {
        return result;
    }
}
