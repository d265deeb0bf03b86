/*
 * Resource ids of the default and custom Smart base URL strings.
 */
package com.gardenor.core.ads.smart.models;

import com.gardenor.core.R;

public interface EasySmartLibConstant {
    int SMART_BASE_URL_RESOURCE_ID = R.string.smart_base_url;
    int SMART_BASE_URL_CUSTO_RESOURCE_ID = R.string.smart_base_url_custo;
}
