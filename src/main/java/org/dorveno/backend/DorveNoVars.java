package org.dorveno.backend;

/**
 * Общие значения бэкенда.
 *
 * <p>Остальной код дёргает {@link #isMock()} / {@link #isGrpc()} и не знает,
 * какой именно бэкенд под капотом. Транспорт выбирается через {@link #BACKEND}.
 */
public class DorveNoVars {

    /** Варианты транспорта. См. {@link #BACKEND_TELEGRAM} / {@link #BACKEND_MOCK} / {@link #BACKEND_GRPC}. */
    public static final int BACKEND_TELEGRAM = 0; // нативный транспорт tgnet
    public static final int BACKEND_MOCK     = 1; // mock-транспорт
    public static final int BACKEND_GRPC     = 2; // gRPC-сервер

    /** Выбранный бэкенд — gRPC. */
    public static final int BACKEND = BACKEND_GRPC;

    /** URL gRPC-сервера. */
    public static final String GRPC_ENDPOINT = "https://api.example";

    /**
     * Возвращает абсолютный URL на публичную инструкцию по установке APK.
     */
    public static String inviteFallbackUrl() {
        String base = GRPC_ENDPOINT.replaceAll("/+$", "");
        return base + "/install.html";
    }

    /** Универсальный короткий код входа, который ожидает mock-слой. */
    public static final String MOCK_LOGIN_CODE = "22222";

    /** Возвращает true, когда текущая сборка использует mock-транспорт. */
    public static boolean isMock() {
        // BACKEND is a compile-time constant, so the result is fixed per build. With BACKEND_GRPC
        // selected this is always false.
        return BACKEND == BACKEND_MOCK;
    }

    /** Возвращает true, когда текущая сборка использует gRPC-транспорт. */
    public static boolean isGrpc() {
        // Always true while BACKEND is BACKEND_GRPC. Switching transports means changing that
        // constant and rebuilding.
        return BACKEND == BACKEND_GRPC;
    }


    // ─── Mock knobs ────────────────────────────────────────────────────────

    /** Нижняя граница имитируемой задержки, мс. */
    public static volatile long mockLatencyMinMs = 40;

    /** Верхняя граница имитируемой задержки, мс. */
    public static volatile long mockLatencyMaxMs = 140;

    /** Доля запросов 0..1, которые мок отклонит (для воспроизведения неудач). */
    public static volatile float mockErrorRate = 0f;



}
