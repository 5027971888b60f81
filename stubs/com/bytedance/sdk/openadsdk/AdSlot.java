// Stand-in for the ad SDK's AdSlot (com.bytedance.sdk.openadsdk.AdSlot): a request for one slot id.
// It has no setter for the id once built; CpsManager changes it in place through AdSlotHelper.
// Written for this project.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private String mCodeId;

    public String getCodeId() {
        return mCodeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            AdSlot slot = new AdSlot();
            slot.mCodeId = codeId;
            return slot;
        }
    }
}
