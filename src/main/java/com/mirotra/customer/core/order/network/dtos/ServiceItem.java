/*
 * A Gson-mapped service line of an order, holding an item id, a service type, a name and an
 * amount, with a display-name rule and two kinds of equality. Plain equals and hashCode look only
 * at itemId and type, while equalsWithAmount also compares amount. ServiceType maps the JSON
 * values "1" and "2" to constants, and each constant carries the string resource used as a
 * fallback name.
 */
package com.mirotra.customer.core.order.network.dtos;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.yumasoft.ypos.bcaholding.customer.R;

import java.math.BigDecimal;

public class ServiceItem {
    @SerializedName("itemId")
    public String itemId;
    @SerializedName("type")
    public ServiceType type;
    @SerializedName("name")
    public String name;
    @SerializedName("amount")
    public BigDecimal amount;

    /**
     * The name is resolved in three cases: with no type, the server name is used, or the
     * unknown-type string if the name is empty; DELIVERY always uses its resource string and
     * ignores name; any other type uses name and falls back to its resource only when name is
     * empty.
     */
    public String getLocalizedName(Context context) {
        if (type == null) {
            return TextUtils.isEmpty(name) ? context.getString(R.string.service_type_unknown) : name;
        } else if (type == ServiceType.DELIVERY) {
            return context.getString(type.nameRes);
        } else {
            return TextUtils.isEmpty(name) ? context.getString(type.nameRes) : name;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServiceItem that = (ServiceItem) o;

        if (itemId != null ? !itemId.equals(that.itemId) : that.itemId != null) return false;
        return type == that.type;

    }

    public boolean equalsWithAmount(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServiceItem that = (ServiceItem) o;

        if (itemId != null ? !itemId.equals(that.itemId) : that.itemId != null) return false;
        // compareTo ignores scale, so amounts 1.0 and 1.00 match here, while BigDecimal.equals
        // would treat them as different.
        if (amount != null ? that.amount == null || amount.compareTo(that.amount) != 0 : that.amount != null) return false;
        return type == that.type;

    }

    /**
     * Uses the same two fields as equals, so equal items hash alike; amount is left out, matching
     * equals.
     */
    @Override
    public int hashCode() {
        int result = itemId != null ? itemId.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    public enum ServiceType {
        @SerializedName("1")
        DELIVERY(R.string.service_type_delivery),
        @SerializedName("2")
        PROMO_ITEM(R.string.service_type_promoItem),
        ;

        public final int nameRes;

        ServiceType(int nameRes) {
            this.nameRes = nameRes;
        }
    }
}
