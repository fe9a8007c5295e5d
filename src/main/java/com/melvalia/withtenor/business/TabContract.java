/*
 * Contract for tab views: its View class adds empty hooks for loading, clearing, setting and
 * appending GIF lists and for errors, so subclasses override only what they use.
 */
package com.melvalia.withtenor.business;

import com.melvalia.withtenor.base.mvp.IPresenter;
import com.melvalia.withtenor.base.mvp.IView;
import com.melvalia.withtenor.bean.GifEntity;

import java.util.List;

public interface TabContract {

    /**
     * inflateView stays abstract, inherited from IView.
     */
    abstract class View<P extends IPresenter> extends IView<P> {
        public void showLoading() {
        }

        public void clearView() {
        }

        public void setData(List<GifEntity> list) {
        }

        public void addData(List<GifEntity> list) {
        }

        public void showError() {

        }
    }

}
