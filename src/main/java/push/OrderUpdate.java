package push;

/** A push message about an order. */
public class OrderUpdate {
}
