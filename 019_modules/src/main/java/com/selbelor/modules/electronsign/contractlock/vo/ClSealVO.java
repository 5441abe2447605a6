/*
 * Holds the data for one seal operation as two mutable Body objects, one in body and one in base,
 * on top of ClBaseVO. Body carries the seal fields, such as the operate code, base64 image and
 * letter content, and a list of UserBean contacts bound to the seal. Both Body slots start as
 * fresh empty instances that callers fill through the setters. equals, hashCode and toString work
 * field by field over the getter values at both levels, and the outer class hands off to Body for
 * its two slots.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import java.util.List;

import javax.validation.constraints.NotNull;

public class ClSealVO extends ClBaseVO {
    /**
     * Starts as an empty Body rather than null, so getBody() can be filled in place without a null
     * check; it becomes null only through setBody(null).
     */
    private Body body = new Body();// 请求体
    /**
     * Uses the same Body type as body, so both slots share one field set; it also starts non-null.
     */
    private Body base = new Body();// 响应体

    public Body getBody() {
        return this.body;
    }

    public Body getBase() {
        return this.base;
    }

    /**
     * Stores the given reference itself, so later changes to the passed Body show through this
     * object; null is accepted, and equals, hashCode and toString all handle it.
     */
    public void setBody(ClSealVO.Body body) {
        this.body = body;
    }

    public void setBase(ClSealVO.Body base) {
        this.base = base;
    }

    /**
     * Holds one contact bound to a seal. It overrides neither equals nor hashCode, so when
     * Body.equals compares sealUsers lists, users match only if both lists hold the very same
     * UserBean instances. Its fields have no access modifier, so code in this package can also
     * read and write them directly.
     */
    public static class UserBean {

        String contact;     //邮箱或者手机号
        String contactType; //枚举9001：手机号；9002：邮箱

        public String getContact() {
            return contact;
        }

        public String getContactType() {
            return contactType;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }
    }

    public static class Body {

        private String sealId;// 印章id，印章操作等必填,返回时必填
        private String operate;// 操作类型 1-新增，2-修改, 3-删除 必填
        private String sealType; // 1-公章并指定个人;  2-公章并指定群组；3-电子签名章。新增时必填
        private String sealName; // 印章名称；返回必填
        @NotNull
        private String fileName;    // 新增时必填；文件名（带后缀名，例如a.jpg），会根据请求的文件名做验证
        private String lpLetterFile; // 签名负责书链接
        @NotNull
        private String sealImage;    // 新增时必填；印章图片的base64
        private String lpLetter;    // 签名负责书文件base64字符串
        private String callbackUrl;  // 回调地址
        private String sealSpec; // 电子签名专用章规格，sealType为3时必填，null：使用默认样式； 1: 圆形单行
        /**
         * Has no initializer, so it stays null until setSealUsers is called; the getter returns
         * this same list, so edits made through it change this Body and its hash.
         */
        List<ClSealVO.UserBean> sealUsers;  // 该印章绑定的用户，新增sealType为1时必填；

        public String getSealId() {
            return this.sealId;
        }

        public String getOperate() {
            return this.operate;
        }

        public String getSealType() {
            return this.sealType;
        }

        public String getSealName() {
            return this.sealName;
        }

        public String getFileName() {
            return this.fileName;
        }

        public String getLpLetterFile() {
            return this.lpLetterFile;
        }

        public String getSealImage() {
            return this.sealImage;
        }

        public String getLpLetter() {
            return this.lpLetter;
        }

        public String getCallbackUrl() {
            return this.callbackUrl;
        }

        public String getSealSpec() {
            return this.sealSpec;
        }

        public List<ClSealVO.UserBean> getSealUsers() {
            return this.sealUsers;
        }


        public void setSealId(String sealId) {
            this.sealId = sealId;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }

        public void setSealType(String sealType) {
            this.sealType = sealType;
        }

        public void setSealName(String sealName) {
            this.sealName = sealName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setLpLetterFile(String lpLetterFile) {
            this.lpLetterFile = lpLetterFile;
        }

        public void setSealImage(String sealImage) {
            this.sealImage = sealImage;
        }

        public void setLpLetter(String lpLetter) {
            this.lpLetter = lpLetter;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }

        public void setSealSpec(String sealSpec) {
            this.sealSpec = sealSpec;
        }

        public void setSealUsers(List<ClSealVO.UserBean> sealUsers) {
            this.sealUsers = sealUsers;
        }

        /**
         * Compares all eleven fields in declaration order and returns false at the first mismatch;
         * two nulls count as equal, while null against non-null does not.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof ClSealVO.Body)) return false;
            final ClSealVO.Body other = (ClSealVO.Body) o;
            // Asks the other object whether it accepts this one, so a subclass that overrides
            // canEqual can refuse equality with a plain Body and keep equals symmetric.
            if (!other.canEqual((Object) this)) return false;
            final Object this$sealId = this.getSealId();
            final Object other$sealId = other.getSealId();
            if (this$sealId == null ? other$sealId != null : !this$sealId.equals(other$sealId)) return false;
            final Object this$operate = this.getOperate();
            final Object other$operate = other.getOperate();
            if (this$operate == null ? other$operate != null : !this$operate.equals(other$operate)) return false;
            final Object this$sealType = this.getSealType();
            final Object other$sealType = other.getSealType();
            if (this$sealType == null ? other$sealType != null : !this$sealType.equals(other$sealType)) return false;
            final Object this$sealName = this.getSealName();
            final Object other$sealName = other.getSealName();
            if (this$sealName == null ? other$sealName != null : !this$sealName.equals(other$sealName)) return false;
            final Object this$fileName = this.getFileName();
            final Object other$fileName = other.getFileName();
            if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) return false;
            final Object this$lpLetterFile = this.getLpLetterFile();
            final Object other$lpLetterFile = other.getLpLetterFile();
            if (this$lpLetterFile == null ? other$lpLetterFile != null : !this$lpLetterFile.equals(other$lpLetterFile))
                return false;
            final Object this$sealImage = this.getSealImage();
            final Object other$sealImage = other.getSealImage();
            if (this$sealImage == null ? other$sealImage != null : !this$sealImage.equals(other$sealImage))
                return false;
            final Object this$lpLetter = this.getLpLetter();
            final Object other$lpLetter = other.getLpLetter();
            if (this$lpLetter == null ? other$lpLetter != null : !this$lpLetter.equals(other$lpLetter)) return false;
            final Object this$callbackUrl = this.getCallbackUrl();
            final Object other$callbackUrl = other.getCallbackUrl();
            if (this$callbackUrl == null ? other$callbackUrl != null : !this$callbackUrl.equals(other$callbackUrl))
                return false;
            final Object this$sealSpec = this.getSealSpec();
            final Object other$sealSpec = other.getSealSpec();
            if (this$sealSpec == null ? other$sealSpec != null : !this$sealSpec.equals(other$sealSpec)) return false;
            // List.equals compares sizes and then elements pairwise in order, so the same users in
            // a different order, or null against an empty list, make two Bodies unequal.
            final Object this$sealUsers = this.getSealUsers();
            final Object other$sealUsers = other.getSealUsers();
            if (this$sealUsers == null ? other$sealUsers != null : !this$sealUsers.equals(other$sealUsers))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof ClSealVO.Body;
        }

        @Override
        public int hashCode() {
            // Folds the same eleven fields as equals in the same order, so equal Bodies get equal
            // hashes. Each step multiplies the running value by 59 and adds the field's hash, or
            // 43 for null, and int overflow wraps around.
            final int PRIME = 59;
            int result = 1;
            final Object $sealId = this.getSealId();
            result = result * PRIME + ($sealId == null ? 43 : $sealId.hashCode());
            final Object $operate = this.getOperate();
            result = result * PRIME + ($operate == null ? 43 : $operate.hashCode());
            final Object $sealType = this.getSealType();
            result = result * PRIME + ($sealType == null ? 43 : $sealType.hashCode());
            final Object $sealName = this.getSealName();
            result = result * PRIME + ($sealName == null ? 43 : $sealName.hashCode());
            final Object $fileName = this.getFileName();
            result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
            final Object $lpLetterFile = this.getLpLetterFile();
            result = result * PRIME + ($lpLetterFile == null ? 43 : $lpLetterFile.hashCode());
            final Object $sealImage = this.getSealImage();
            result = result * PRIME + ($sealImage == null ? 43 : $sealImage.hashCode());
            final Object $lpLetter = this.getLpLetter();
            result = result * PRIME + ($lpLetter == null ? 43 : $lpLetter.hashCode());
            final Object $callbackUrl = this.getCallbackUrl();
            result = result * PRIME + ($callbackUrl == null ? 43 : $callbackUrl.hashCode());
            final Object $sealSpec = this.getSealSpec();
            result = result * PRIME + ($sealSpec == null ? 43 : $sealSpec.hashCode());
            final Object $sealUsers = this.getSealUsers();
            result = result * PRIME + ($sealUsers == null ? 43 : $sealUsers.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Prints every field in full, including sealImage and lpLetter, which hold base64 file
            // content, so the text can be very long.
            return "ClSealVO.Body(sealId=" + this.getSealId() + ", operate=" + this.getOperate() + ", sealType=" + this.getSealType() + ", sealName=" + this.getSealName() + ", fileName=" + this.getFileName() + ", lpLetterFile=" + this.getLpLetterFile() + ", sealImage=" + this.getSealImage() + ", lpLetter=" + this.getLpLetter() + ", callbackUrl=" + this.getCallbackUrl() + ", sealSpec=" + this.getSealSpec() + ", sealUsers=" + this.getSealUsers() + ")";
        }
    }

    /**
     * Compares only body and base through Body.equals; nothing from ClBaseVO takes part, so two
     * objects that differ only in inherited state compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ClSealVO)) return false;
        final ClSealVO other = (ClSealVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$body = this.getBody();
        final Object other$body = other.getBody();
        if (this$body == null ? other$body != null : !this$body.equals(other$body)) return false;
        final Object this$base = this.getBase();
        final Object other$base = other.getBase();
        if (this$base == null ? other$base != null : !this$base.equals(other$base)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ClSealVO;
    }

    @Override
    public int hashCode() {
        // With both slots set to null the result is (1 * 59 + 43) * 59 + 43 = 6061; with the
        // default empty Bodies, each slot adds the hash of an all-null Body instead. Body is
        // mutable, so changing a field after this object is placed in a hash-based collection
        // changes its hash.
        final int PRIME = 59;
        int result = 1;
        final Object $body = this.getBody();
        result = result * PRIME + ($body == null ? 43 : $body.hashCode());
        final Object $base = this.getBase();
        result = result * PRIME + ($base == null ? 43 : $base.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nests Body.toString for both slots, so the output includes the full base64 strings of
        // each.
        return "ClSealVO(body=" + this.getBody() + ", base=" + this.getBase() + ")";
    }
}
