package com.tortezo.baselib.base.mvp;

/**
 * Model层接口
 */
public interface IBaseModel {

}
