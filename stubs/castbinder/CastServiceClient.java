package castbinder;

/**
 * Stands for the cast library's client of the cast device controller service (not served here);
 * once connected its service is a {@link CastServiceProxy}. m6.w_2 is its twin.
 */
public class CastServiceClient extends t6.d {
}
