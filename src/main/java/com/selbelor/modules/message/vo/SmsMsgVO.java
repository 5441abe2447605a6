package com.selbelor.modules.message.vo;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.system.entity.ElsSubAccount;
import lombok.Getter;
import lombok.Setter;

/*
* 短信发送前保存的对象
* */
@Getter
@Setter
public class SmsMsgVO {
    //发起方
    private String sendCompany;
    //接受方
    private String receiveCompany;
    //url地址
    private String url;
    //业务类型
    private String type;
    //当前用户
    private ElsSubAccount account;
    //短信编码
    private String smsCode;
    //是否默认
    private String isDefault;
    //json数据
    private JSONObject object;
    //标题
    private String smsTitle;


}
