package enums;

/** The ordinal of an enum value that the code numbers from 1. */
public final class EnumIndex {
    private EnumIndex() {
    }

    public static int ordinal(int number) {
        return number - 1;
    }
}
