/*
 * Declares a single callback that reports a picked table together with a floor plan.
 */
package com.mirotra.customer.core.order.fragments;

import com.mirotra.customer.core.common.views.floorplan.FloorPlanTable;

import tables.FloorPlan;

public class TableFragment {
    public interface Listener {
        void onFloorPlanSelected(FloorPlanTable floorPlanTable, FloorPlan floorPlan);
    }
}
