// Stand-in for the Oneway ad SDK's close types.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    ERROR, COMPLETED, SKIPPED
}
