/*
 * A chainable Lombok data object, extending BaseDTO, carrying one chat user's tenant, sub-account
 * and profile fields, plus that user's friends (nested instances of this same type) and groups.
 * Two hand-written getters derive values: the head portrait falls back to the avatar, and a
 * composite username is built from the identity fields. Because @Data finds getHeadPortrait
 * already written, it does not generate its own, so every caller gets the fallback value.
 */
package com.selbelor.modules.im.core.packets;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.api.dto.BaseDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.NoArgsConstructor;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class ImUserPackets extends BaseDTO {

    private static final long serialVersionUID = 1L;
    /**
     * 租户id
     */
    private String elsAccount;
    /**
     * 子账号id
     */
    private String subAccount;
    /**
     * 真实姓名
     */
    private String realname;

    /**
     * 用户所属公司
     */
    private String companyName;

    /**
     * 公司logo
     */
    private String companyLogo;

    /**
     * 昵称
     */
    private String nick;
    /**
     * im协议中的参数
     */
    private String headPortrait;
    /**
     * 头像
     */
    private String avatar;

    /**
     * 用户状态
     */
    private String status;

    /**
     * 好友列表
     */
    private List<ImUserPackets> friends;
    /**
     * 群列表
     */
    private List<GroupChatPackets> groups;

    /**
     * 群id
     */
    private String groupId;

    /**
     * 对话名称
     */
    private String groupName;

    /**
     * 企业logo
     */
    private String enterpriseLogo;

    /**
     * 企业名称
     */
    private String enterpriseName;

    /**
     * 好友设置的别名
     */
    private String aliasName;

    /**
     * 好友状态
     */
    private String friendStatus;

    /**
     * 是否是群管理员
     */
    private boolean isMaster;

    /**
     * 头像，未设置时回退到avatar
     */
    public String getHeadPortrait() {
        // A non-empty head portrait always wins over the avatar.
        if (CharSequenceUtil.isNotEmpty(this.headPortrait)) {
            return this.headPortrait;
        }
        // Reached only when the head portrait is null or empty, so a non-empty avatar takes its
        // place.
        if (CharSequenceUtil.isNotEmpty(this.avatar)) {
            return this.avatar;
        }
        // Both values are empty here, so this returns the head portrait's own null or empty value;
        // a head portrait of "" with a null avatar gives "".
        return this.headPortrait;
    }

    /**
     * 用户名：租户_子账号_姓名，有公司时追加(公司)
     */
    public String getUsername() {
        // Fields "100", "1001", "Li" and company "Co" give "100_1001_Li(Co)", and an empty company
        // gives "100_1001_Li"; a null identity field is joined as the text "null".
        return elsAccount + "_" + subAccount + "_" + realname + (CharSequenceUtil.isEmpty(companyName) ? "" : "(" + companyName + ")");
    }
}
