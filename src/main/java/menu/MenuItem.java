/*
 * Holds a menu item's parsed fields, including price, minimum quantity, serving unit and weight
 * selling, while the non-discountable flag stays private behind its getter.
 */
package menu;

import java.math.BigDecimal;
import java.util.List;

/** An item of a store's menu. */
public class MenuItem {
    public String id;
    public String name;
    public String categoryId;
    public BigDecimal price;
    public int minQuantity;
    public boolean soldByWeight;
    public String servingUnit;
    public List<Object> modifiers;
    private boolean nonDiscountable;

    public boolean isNonDiscountable() {
        return nonDiscountable;
    }
}
