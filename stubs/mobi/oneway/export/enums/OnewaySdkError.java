// Stand-in for the Oneway ad SDK's errors.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    NOT_CONFIGURED, EMPTY_PLACEMENT
}
