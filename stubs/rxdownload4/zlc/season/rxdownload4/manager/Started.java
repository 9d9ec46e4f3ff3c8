/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. The download started.
 */
package zlc.season.rxdownload4.manager;

public class Started extends Status {
}
