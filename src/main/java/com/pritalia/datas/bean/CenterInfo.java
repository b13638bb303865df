package com.pritalia.datas.bean;

/**
 *         Information about the centre, as stored by UBSharedPreferencesHelper.setInfos
 */
public class CenterInfo {
}
