package com.mirotra.customer.core.order.network.dtos;

import com.mirotra.customer.core.common.models.DeliveryAddress;
import com.mirotra.customer.core.order.vo.OrderInfo;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.store.network.dtos.TipsDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tables.FloorPlan;

/** An order as the server and the local store keep it. */
public class OrderDto {
    public enum Type {
        DELIVERY("delivery"),
        TAKE_OUT("takeout"),
        DINE_IN("dinein");

        /** The type's value in store searches. */
        public final String filterValue;

        Type(String filterValue) {
            this.filterValue = filterValue;
        }
    }

    public enum Channel {
        MOBILE,
        CASH
    }

    public String id;
    public String storeId;
    public TipsDto store;
    public OrderInfo info;
    public Type type;
    public Date scheduledDate;
    public String notes;
    public Integer guestCount;
    public DeliveryAddress deliveryAddress;
    public String addressId;
    public SelectedPaymentMethod paymentMethod;
    public BigDecimal tip;
    public FloorPlan floorPlan;
    public List<OrderItemDto> items;
    public List<OrderItemDto> pendingItems;
    public List<String> tags;
    /** Payment data: the order's number, items' sum, amount due, the chosen card, the store's tenant, paid or not. */
    public String number;
    public BigDecimal subtotal;
    public BigDecimal amount;
    public String cardPan;
    public String tenantId;
    public String tenantLogo;
    public boolean paid;
    public boolean legalAgreementChecked;
    private String message;

    /** A copy of the order being edited, to save. */
    public OrderDto(OrderVo vo) {
        id = vo.id;
        store = vo.store;
        storeId = vo.store != null ? vo.store.id : null;
        type = vo.type;
        scheduledDate = vo.scheduledDate;
        notes = vo.notes;
        guestCount = vo.guestCount;
        deliveryAddress = vo.deliveryAddress;
        addressId = vo.deliveryAddress != null ? vo.deliveryAddress.addressId : null;
        paymentMethod = vo.paymentMethod;
        tip = vo.tip;
        floorPlan = vo.floorPlan;
        items = vo.items != null ? new ArrayList<>(vo.items) : null;
        pendingItems = vo.pendingItems != null ? new ArrayList<>(vo.pendingItems) : null;
        tags = vo.tags != null ? new ArrayList<>(vo.tags) : null;
        legalAgreementChecked = vo.legalAgreementChecked;
    }

    /** The store chosen for the order, else the store it holds. */
    public String getStoreId() {
        if (storeId != null) {
            return storeId;
        }
        return store != null ? store.id : null;
    }

    public OrderItemDto findItem(String itemId) {
        if (items != null && itemId != null) {
            for (OrderItemDto item : items) {
                if (itemId.equals(item.id)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** Drops what belongs to the store: its table and its payment method. */
    public void resetForNewStore() {
        floorPlan = null;
        paymentMethod = null;
    }

    public String getMessage() {
        return message;
    }
}
