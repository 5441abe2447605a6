package com.selbelor.modules.electronsign.contractlock.vo;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ClSealVO extends ClBaseVO{


    /**
     * Both fields start as empty Body instances, so getBody() and getBase() return non-null values
     * unless a setter replaces them.
     */
    private Body body = new Body();
    private Body base = new Body();



    @Data
    public static class Body{

        /**
         * 印章 ID , 同步印章时必传
         */
        private String sealId;


        /**
         * 业务操作
         * 创建 : CREATE | 更新 : UPDATE
         */
        private String operate;

        /**
         * 印章类型
         * 1:合同章 | 2: 手机证书章 | 3: 用印单章 |4:涉税专用章 |5: 骑缝章 | 6: 法人章 | 7:机构认证章 |
         */
        private String sealType;

        /**
         * 印章名称
         * 印章类型为 2: 手机证书章 | 7:机构认证章 时，名称需传入认证所支持的制图规范名称 | 不传入或制图规范名称错误时，无法认定认证
         */
        private String sealName;


        /**
         * 印章模板文件 ID
         */
        @NotNull
        private String  fileName;

        /**
         * 法人授权书模板文件ID
         * 印章类型为 7:机构认证章 时，需要上传
         */

        private String  lpLetterFile;

        /**
         * 签章模板参数
         * 支持文件二进制流
         */
        @NotNull
        private String sealImage;

        /**
         * 法人姓名
         * 印章类型为 7:机构认证章 时，必传
         */
        private String  lpLetter;

        /**
         * 【选填】回调地址
         * 可在实名认证和印章申请过程中进行相关的交互和状态流转信息回调
         */
        private String callbackUrl;


        /**
         * 印章规格
         * 1-50
         */
        private String  sealSpec;


        /**
         * 用印成员集合
         */
        List<UserBean> sealUsers;

    }


    @Data
    public static class UserBean{
        /**
         * 联系方式
         */
        String contact;

        /**
         * 联系方式类型
         */
        String contactType;

    }


}
