/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. The file is
 * downloaded whole (or was already).
 */
package zlc.season.rxdownload4.manager;

public class Completed extends Status {
}
