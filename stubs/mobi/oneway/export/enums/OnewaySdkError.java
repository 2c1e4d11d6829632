// Stand-in for the Oneway ad SDK's errors: one for each failure the stand-in has.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    NOT_CONFIGURED, EMPTY_PLACEMENT
}
