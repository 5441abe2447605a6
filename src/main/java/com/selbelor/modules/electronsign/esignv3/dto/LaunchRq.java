/*
 * Describes, as a tree of Lombok data classes, the body of a request that starts a signing flow:
 * the files to sign, attachments, flow-wide settings, the initiator, and each signer with their
 * sign fields and copiers. The top-level object is assembled through its builder. Every nested
 * class except the flow-level notice settings is filled through a no-argument constructor and
 * setters; those notice settings are built instead. Defaults exist only in the flow settings: auto
 * start and auto finish are true, and notice types start as "1,2". Every other field stays null
 * until set.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 发起签署流程
 */
@Data
@Builder
public class LaunchRq {
    /**
     * 签署文件列表
     */
    private List<Doc> docs;
    /**
     * 附件列表
     */
    private List<Doc> attachments;
    /**
     * 签署流程配置信息
     */
    private SignFlowConfig signFlowConfig;
    /**
     * 签署流程发起方
     */
    private SignFlowInitiator signFlowInitiator;
    /**
     * 签署方列表
     */
    private List<Signers> signers;


    /**
     * The same class serves both the docs list and the attachments list, so attachments can carry
     * the open and edit password fields too.
     */
    @Data
    @NoArgsConstructor
    public static class Doc {
        /**
         * 文件编号
         */
        private String fileId;
        /**
         * 文件名称
         */
        private String fileName;
        /**
         * 文件打开密码
         */
        private String neededPwd;
        /**
         * 文件编辑密码
         */
        private String fileEditPwd;
    }

    /**
     * The field initializers run because instances come from the no-argument constructor. A fresh
     * instance therefore has autoStart and autoFinish set to TRUE and a non-null noticeConfig
     * whose noticeTypes is "1,2". A setter can still overwrite any of these with null.
     */
    @Data
    @NoArgsConstructor
    public static class SignFlowConfig {
        /**
         * 签署流程主题
         */
        private String signFlowTitle;
        /**
         * 签署流程的过期时间
         */
        private Long signFlowExpireTime;
        /**
         * 是否自动启动，默认true
         */
        private Boolean autoStart = Boolean.TRUE;
        /**
         * 是否自动完结，默认true
         */
        private Boolean autoFinish = Boolean.TRUE;
        /**
         * 是否开启意愿认证
         */
        private Boolean identityVerify;
        /**
         * 计费配置
         */
        private ChargeConfig chargeConfig;
        /**
         * 签署配置
         */
        private SignConfig signConfig;
        /**
         * 通知配置
         */
        private NoticeConfig noticeConfig = NoticeConfig.builder().build();
        /**
         * 签署流程回调地址
         */
        private String notifyUrl;
        /**
         * 认证配置
         */
        private AuthConfig authConfig;
        /**
         * 重定向配置
         */
        private RedirectConfig redirectConfig;


        /**
         * Pairs a redirect address with a delay counted in seconds. Both are boxed types, so
         * either can be left null.
         */
        @Data
        @NoArgsConstructor
        public static class RedirectConfig {
            /**
             * 重定向地址
             */
            private String redirectUrl;
            /**
             * 重定向延迟时间（秒）
             */
            private Integer redirectDelayTime;
        }

        /**
         * The three lists hold mode strings for willingness checks, persons and organizations.
         * Because they are lists, a null list and an empty list are different values when sent.
         */
        @Data
        @NoArgsConstructor
        public static class AuthConfig {
            /**
             * 意愿认证方式
             */
            private List<String> willingnessAuthModes;
            /**
             * 个人可用认证方式
             */
            private List<String> psnAvailableAuthModes;
            /**
             * 机构可用认证方式
             */
            private List<String> orgAvailableAuthModes;

            /**
             * Unlike the other members of this class, this is a single string rather than a list.
             */
            private String audioVideoTemplateId;
        }

        @Data
        @Builder
        public static class NoticeConfig {
            /**
             * 通知方式，默认为 "1,2"
             */
            @Builder.Default
            private String noticeTypes = "1,2";

            /**
             * 审批通知
             */
            private String examineNotice;
        }

        /**
         * Holds the charge mode as an integer code and the order type as a string. Neither value
         * is checked here.
         */
        @Data
        @NoArgsConstructor
        public static class ChargeConfig {
            /**
             * 计费模式
             */
            private Integer chargeMode;
            /**
             * 订单类型
             */
            private String orderType;
        }

        /**
         * Flow-wide sign settings. This is a different class from Signers.SignConfig, which holds
         * a forced reading time and a sign order for each signer.
         */
        @Data
        @NoArgsConstructor
        public static class SignConfig {
            /**
             * 可用的签署终端类型
             */
            private String availableSignClientTypes;
            /**
             * 是否展示批量落章按钮
             */
            private Boolean showBatchDropSealButton;
        }
    }

    /**
     * Holds an organization initiator and a person initiator side by side. Nothing here stops both
     * from being set or both from being null.
     */
    @Data
    @NoArgsConstructor
    public static class SignFlowInitiator {
        /**
         * 机构发起方
         */
        private OrgInitiator orgInitiator;
        /**
         * 个人发起方
         */
        private Transactor psnInitiator;

        /**
         * Pairs the organization account ID with the Transactor acting for it, which is the same
         * class used for psnInitiator.
         */
        @Data
        @NoArgsConstructor
        public static class OrgInitiator {
            /**
             * 机构账号ID
             */
            private String orgId;
            /**
             * 经办人信息
             */
            private Transactor transactor;
        }

        /**
         * Shared by OrgInitiator.transactor and SignFlowInitiator.psnInitiator, so adding a field
         * here changes both.
         */
        @Data
        @NoArgsConstructor
        public static class Transactor {
            /**
             * 个人账号ID
             */
            private String psnId;
        }
    }

    /**
     * Within this class the simple names SignConfig and NoticeConfig resolve to the nested classes
     * declared below, not to the flow-level ones. signerType is a plain integer, and nothing here
     * ties it to whether orgSignerInfo or psnSignerInfo is filled.
     */
    @Data
    @NoArgsConstructor
    public static class Signers {
        /**
         * 签署配置
         */
        private SignConfig signConfig;
        /**
         * 通知配置
         */
        private NoticeConfig noticeConfig;
        /**
         * 签署方类型
         */
        private Integer signerType;
        /**
         * 机构签署方信息
         */
        private OrgSignerInfo orgSignerInfo;
        /**
         * 个人签署方信息
         */
        private PersonalRq.PsnAuthConfig psnSignerInfo;
        /**
         * 签署区列表
         */
        private List<SignFields> signFields;
        /**
         * 抄送方列表
         */
        private List<Copiers> copiers;


        /**
         * A copier entry can carry organization info, person info, both, or neither; the code
         * enforces none of these.
         */
        @Data
        @NoArgsConstructor
        public static class Copiers {
            /**
             * 抄送机构信息
             */
            private Org copierOrgInfo;
            /**
             * 抄送个人信息
             */
            private Psn copierPsnInfo;

            /**
             * Identifies the copying organization by name and account ID.
             */
            @Data
            @NoArgsConstructor
            public static class Org {
                /**
                 * 机构名称
                 */
                private String orgName;
                /**
                 * 机构账号ID
                 */
                private String orgId;
            }

            /**
             * Uses the same field names, orgName and orgId, as Org, so both copier shapes produce
             * the same keys.
             */
            @Data
            @NoArgsConstructor
            public static class Psn {
                /**
                 * 名称
                 */
                private String orgName;
                /**
                 * 账号ID
                 */
                private String orgId;
            }
        }


        /**
         * fileId is a plain string. Nothing here checks that it matches a fileId in the docs list.
         */
        @Data
        @NoArgsConstructor
        public static class SignFields {
            /**
             * 文件编号
             */
            private String fileId;
            /**
             * 自定义业务编号
             */
            private String customBizNum;
            /**
             * 签署区类型
             */
            private Integer signFieldType;
            /**
             * 签署区配置
             */
            private NormalSignFieldConfig normalSignFieldConfig;

            /**
             * Holds a single assignedSealId next to a list of availableSealIds, plus nested
             * settings for position, remark and date. Any part can be null.
             */
            @Data
            @NoArgsConstructor
            public static class NormalSignFieldConfig {
                /**
                 * 是否自由签署
                 */
                private Boolean freeMode;
                /**
                 * 是否自动签署
                 */
                private Boolean autoSign;
                /**
                 * 签署区是否可移动
                 */
                private Boolean movableSignField;
                /**
                 * 指定印章ID
                 */
                private String assignedSealId;
                /**
                 * 可用印章ID列表
                 */
                private List<String> availableSealIds;
                /**
                 * 机构印章业务类型
                 */
                private String orgSealBizTypes;
                /**
                 * 个人印章样式
                 */
                private String psnSealStyles;
                /**
                 * 签章尺寸
                 */
                private Float signFieldSize;
                /**
                 * 签章样式
                 */
                private Integer signFieldStyle;
                /**
                 * 签署区位置
                 */
                private SignFieldPosition signFieldPosition;
                /**
                 * 备注签署区配置
                 */
                private RemarkSignFieldConfig remarkSignFieldConfig;
                /**
                 * 签署日期配置
                 */
                private SignDateConfig signDateConfig;


                /**
                 * The remark area has its own freeMode, movability, size and position. It reuses
                 * SignFieldPosition, so the same coordinate fields apply to normal and remark
                 * areas.
                 */
                @Data
                @NoArgsConstructor
                public static class RemarkSignFieldConfig {
                    /**
                     * 是否自由签署
                     */
                    private Boolean freeMode;
                    /**
                     * 备注输入方式
                     */
                    private Integer inputType;
                    /**
                     * 是否开启AI校验
                     */
                    private Integer aiCheck;
                    /**
                     * 备注内容
                     */
                    private String remarkContent;
                    /**
                     * 签署区是否可移动
                     */
                    private Boolean movableSignField;
                    /**
                     * 备注字号
                     */
                    private Integer remarkFontSize;
                    /**
                     * 签署区高度
                     */
                    private Float signFieldHeight;
                    /**
                     * 签署区宽度
                     */
                    private Float signFieldWidth;
                    /**
                     * 签署区位置
                     */
                    private SignFieldPosition signFieldPosition;
                }

                /**
                 * positionPage is a String rather than a number, while the coordinates are Float
                 * values. Both NormalSignFieldConfig and RemarkSignFieldConfig use this class.
                 */
                @Data
                @NoArgsConstructor
                public static class SignFieldPosition {
                    /**
                     * 骑缝签署模式
                     */
                    private String acrossPageMode;
                    /**
                     * 签署页码
                     */
                    private String positionPage;
                    /**
                     * X坐标
                     */
                    private Float positionX;
                    /**
                     * Y坐标
                     */
                    private Float positionY;
                }

                /**
                 * showSignDate is an Integer rather than a Boolean, so it carries a numeric code
                 * and not true or false.
                 */
                @Data
                @NoArgsConstructor
                public static class SignDateConfig {
                    /**
                     * 日期格式
                     */
                    private String dateFormat;
                    /**
                     * 日期字号
                     */
                    private Integer fontSize;
                    /**
                     * 是否展示签署日期
                     */
                    private Integer showSignDate;
                    /**
                     * 签署日期X坐标
                     */
                    private Float signDatePositionX;
                    /**
                     * 签署日期Y坐标
                     */
                    private Float signDatePositionY;
                }
            }
        }

        /**
         * Unlike the flow-level NoticeConfig, this signer-level one has no default. After the
         * no-argument constructor, noticeTypes is null.
         */
        @Data
        @NoArgsConstructor
        public static class NoticeConfig {
            /**
             * 通知方式
             */
            private String noticeTypes;

        }

        /**
         * Reuses OrgRq.OrgInfo for the organization and PersonalRq.PsnAuthConfig for the
         * transactor. PsnAuthConfig is the same type as Signers.psnSignerInfo.
         */
        @Data
        @NoArgsConstructor
        public static class OrgSignerInfo {
            /**
             * 机构账号ID
             */
            private String orgId;
            /**
             * 机构名称
             */
            private String orgName;
            /**
             * 机构信息
             */
            private OrgRq.OrgInfo orgInfo;
            /**
             * 经办人信息
             */
            private PersonalRq.PsnAuthConfig transactorInfo;
        }

        /**
         * Per-signer settings. Both values are boxed integers, so leaving them unset sends null
         * rather than zero.
         */
        @Data
        @NoArgsConstructor
        public static class SignConfig {
            /**
             * 强制阅读时间
             */
            private Integer forcedReadingTime;
            /**
             * 签署顺序
             */
            private Integer signOrder;
        }
    }
}
