/*
 * Checks ServiceItem's display name, equality and Gson mapping. Items come from the item helper,
 * which fixes itemId to "s1", so only type, name and amount vary between them. Robolectric
 * supplies the Context that getLocalizedName reads its strings from.
 */
package com.mirotra.customer.core.order.network.dtos;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceItemTest {

    private static ServiceItem item(ServiceItem.ServiceType type, String name, String amount) {
        ServiceItem item = new ServiceItem();
        item.itemId = "s1";
        item.type = type;
        item.name = name;
        // BigDecimal keeps the scale of the text, so "1.0" and "1.00" hold the same value with
        // different scales.
        item.amount = amount == null ? null : new BigDecimal(amount);
        return item;
    }

    @Test
    public void localizedNamesFollowTheType() {
        Context context = RuntimeEnvironment.getApplication();
        // DELIVERY always gives "Delivery" whatever the name; PROMO_ITEM uses its name unless it
        // is empty; a null type uses the name, or "Service" when the name is null.
        assertEquals("Delivery", item(ServiceItem.ServiceType.DELIVERY, "Courier", null).getLocalizedName(context));
        assertEquals("Gift", item(ServiceItem.ServiceType.PROMO_ITEM, "Gift", null).getLocalizedName(context));
        assertEquals("Promo item", item(ServiceItem.ServiceType.PROMO_ITEM, "", null).getLocalizedName(context));
        assertEquals("Tip", item(null, "Tip", null).getLocalizedName(context));
        assertEquals("Service", item(null, null, null).getLocalizedName(context));
    }

    @Test
    public void equalityIgnoresAmountUnlessAskedThenComparesItsValue() {
        ServiceItem a = item(ServiceItem.ServiceType.DELIVERY, "x", "1.0");
        ServiceItem b = item(ServiceItem.ServiceType.DELIVERY, "y", "1.00");
        // equals and hashCode ignore both name and amount but not type, so "x" at 1.0 equals "y"
        // at 1.00.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // equalsWithAmount compares the amounts by value: 1.0 matches 1.00, but 1.5 or a null
        // amount does not.
        assertTrue(a.equalsWithAmount(b));
        assertFalse(a.equalsWithAmount(item(ServiceItem.ServiceType.DELIVERY, "z", "1.5")));
        assertFalse(a.equalsWithAmount(item(ServiceItem.ServiceType.DELIVERY, "z", null)));
        assertNotEquals(a, item(ServiceItem.ServiceType.PROMO_ITEM, "x", "1.0"));
    }

    @Test
    public void gsonReadsTheTypeCodes() {
        // The type arrives as the string codes "1" and "2", and the number 2.5 becomes BigDecimal
        // 2.5; the second item has no amount.
        ServiceItem[] items = new Gson().fromJson(
                "[{\"itemId\":\"a\",\"type\":\"1\",\"amount\":2.5},{\"itemId\":\"b\",\"type\":\"2\"}]", ServiceItem[].class);
        assertEquals(ServiceItem.ServiceType.DELIVERY, items[0].type);
        assertEquals(new BigDecimal("2.5"), items[0].amount);
        assertEquals(ServiceItem.ServiceType.PROMO_ITEM, items[1].type);
    }
}
