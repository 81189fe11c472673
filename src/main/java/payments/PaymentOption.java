package payments;

/** A way to pay that the user picked. */
public interface PaymentOption {
}
