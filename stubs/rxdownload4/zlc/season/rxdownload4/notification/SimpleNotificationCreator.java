/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. The library posts a
 * notification of each download's progress; the stand-in posts none (the project shows the
 * statuses it hears itself).
 */
package zlc.season.rxdownload4.notification;

public class SimpleNotificationCreator {
}
