package com.mirotra.customer.core.common.application.dependencies;

import com.mirotra.customer.core.common.network.ApiClient;

/** What the application's graph hands to a screen's Dagger component. */
public interface AppDependencies {
    ApiClient apiClient();
}
