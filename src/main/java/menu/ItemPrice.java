package menu;

import java.math.BigDecimal;

/** The price of a menu item with the modifiers picked for it. */
public class ItemPrice {
    public String modifiersJson;
    public BigDecimal modifiersPrice;
    public String comment;
}
