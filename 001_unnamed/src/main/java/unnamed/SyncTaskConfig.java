/*
 * Holds the setup of one sync task: its SyncParam, the IDao it works with, and two ints for status
 * and category index, all set and read through plain accessors. No field is given an initial
 * value, so the ints start at 0 and the references start as null.
 */
package unnamed;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;

/**
 * 同步任务配置信息对象
 */
public class SyncTaskConfig {
    private SyncParam task;
    private IDao dao;

	public IDao getDao() {
		return dao;
	}

	public void setDao(IDao dao) {
		this.dao = dao;
	}


	/**
     * 任务状态
	 */
    private int taskStatus;
    
    //任务类别
    private int taskIndex;
    
    public void setTaskIndex(int taskIndex) {
		this.taskIndex = taskIndex;
	}

	public int getTaskIndex() {
		return taskIndex;
	}

	public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTask(SyncParam task) {
        this.task = task;
    }

    public SyncParam getTask() {
        return task;
    }
}
