// Stand-in for Firebase In-App Messaging's InAppMessage: a campaign message with its custom data.
package com.google.firebase.inappmessaging.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class InAppMessage {
    private final CampaignMetadata campaignMetadata;
    private final Map<String, String> data;

    public InAppMessage(CampaignMetadata campaignMetadata, Map<String, String> data) {
        this.campaignMetadata = campaignMetadata;
        this.data = data == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }

    public Map<String, String> getData() {
        return data;
    }
}
