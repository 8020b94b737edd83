package unnamed;

/**
 * One scheduled task, a row of the ScheduleTask table in common.db: a reminder (type 0) or a
 * message to send (1, 2) at dateTime ("yyyy-MM-dd HH:mm:ss"), once (frequence 0) or repeating.
 * receiver holds the numbers split by ';'; simSlot is the one-based card, 0 for any; status is 0
 * pending, 1 done, 2 failed; dateTimeType 0 is a solar date, 1 a lunar one.
 */
public class ScheduleTask implements Cloneable, java.io.Serializable {
    public long taskId = -1;
    public String dateTime;
    public String dayInWeek;
    public int frequence;
    public String title;
    public String content;
    public int type;
    public String receiver;
    public int simSlot;
    public int status;
    public int dateTimeType;

    public void copyFrom(ScheduleTask other) {
        taskId = other.taskId;
        dateTime = other.dateTime;
        dayInWeek = other.dayInWeek;
        frequence = other.frequence;
        title = other.title;
        content = other.content;
        type = other.type;
        receiver = other.receiver;
        simSlot = other.simSlot;
        status = other.status;
        dateTimeType = other.dateTimeType;
    }

    @Override
    public ScheduleTask clone() {
        ScheduleTask task = new ScheduleTask();
        task.copyFrom(this);
        return task;
    }

    @Override
    public String toString() {
        return "ScheduleTask [id=" + taskId + ", dateTime=" + dateTime + ", frequence=" + frequence + ", type=" + type
                + ", receiver=" + receiver + ", simSlot=" + simSlot + ", status=" + status + ", dateTimeType="
                + dateTimeType + ", content=" + content + "]";
    }
}
