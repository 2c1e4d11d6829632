/*
 * Immutable holders handed to adapters: AdInitConfig carries the app id and key for init, and
 * AdSlot carries the slot id for each load.
 */
package config;

public class AdConfigs {
    public static class AdInitConfig {
        private final String appId;
        private final String appKey;

        public AdInitConfig(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }
    }

    public static class AdSlot {
        private final String slotId;

        /**
         * Any id is accepted; the tests pass an empty one to provoke each SDK's empty-slot error.
         */
        public AdSlot(String slotId) {
            this.slotId = slotId;
        }

        public String getSlotId() {
            return slotId;
        }
    }
}
