/*
 * Abstract presenter base that keeps a context, a replaceable view callback and a model. The
 * constructor registers the new presenter as a change observer on that model straight away, so the
 * model must be non-null. Subclasses supply present().
 */
package unnamed;

import android.content.Context;

import com.android.mms.model.IModelChangedObserver;
import com.android.mms.model.Model;

/**
 * <p>
 * 基Presenter
 * </p>
 */
public abstract class BasePresenter implements IModelChangedObserver{
	/** Activity环境引用 */
	protected final Context mContext;

	/** View接口引用 */
	protected BaseCallback mView;

	/** 数据模型引用 */
	protected Model mModel;

	public abstract void present();

	public BasePresenter(Context context, BaseCallback view, Model model){
		mContext = context;
		mView = view;
		mModel = model;
		//注册
		mModel.registerModelChangedObserver(this);
	}

	public BaseCallback getView(){
		return mView;
	}
	
	public void setView(BaseCallback view){
		mView = view;
	}

	public Model getModel(){
		return mModel;
	}
}
