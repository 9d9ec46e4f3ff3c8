/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. A download: the url, and the file
 * (save name in save path) it goes to.
 */
package zlc.season.rxdownload4.task;

public class Task {

    private final String url;
    private final String taskName;
    private final String saveName;
    private final String savePath;
    private final String extraInfo;

    public Task(String url, String taskName, String saveName, String savePath, String extraInfo) {
        this.url = url;
        this.taskName = taskName;
        this.saveName = saveName;
        this.savePath = savePath;
        this.extraInfo = extraInfo;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSavePath() {
        return savePath;
    }

    @Override
    public String toString() {
        return "Task(" + url + " -> " + savePath + saveName + ", " + taskName + ", " + extraInfo + ")";
    }
}
