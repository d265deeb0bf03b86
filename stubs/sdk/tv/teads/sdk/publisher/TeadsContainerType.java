// Stand-in for the Teads SDK (v4 publisher API): no ad server here, every inRead load fails with
// "no ad" (teadsAdDidFailLoading, on the main thread).
package tv.teads.sdk.publisher;

public enum TeadsContainerType {
    inRead,
    inFlow,
    inBoard
}
