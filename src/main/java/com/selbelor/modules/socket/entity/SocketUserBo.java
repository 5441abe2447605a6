/*
 * Holds one connected user's state for the socket module: numeric status and type codes, identity
 * and tenant fields, and the live SocketIOClient handle. Lombok generates the builder, both
 * constructors, and the getters and setters.
 */
package com.selbelor.modules.socket.entity;

import com.corundumstudio.socketio.SocketIOClient;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ApiModel("socket用户对象")
public class SocketUserBo {

    /**
     * Uses code 1 or 2, as the annotation lists; nothing in this class checks the range.
     */
    @ApiModelProperty(value = "状态 1未举手 2已举手")
    private Integer status;

    @ApiModelProperty(value = "状态 1主持人 2成员 ")
    private Integer type;

    @ApiModelProperty(value = "用户id")
    private String userId;

    @ApiModelProperty(value = "用户客户端id")
    private String clientId;

    @ApiModelProperty(value = "租户标识")
    private String elsAccount;

    @ApiModelProperty(value = "租户标识")
    private String busAccount;

    @ApiModelProperty(value = "子账号")
    private String subAccount;

    /**
     * SocketUtil compares this with "purchase" and "sale" to choose who receives role-targeted
     * messages.
     */
    @ApiModelProperty(value = "用户客户端id")
    private String role;

    /**
     * SocketUtil's send methods call sendEvent on this handle, so a stored user with a null client
     * fails there.
     */
    @ApiModelProperty(value = "client")
    private SocketIOClient client;

    @ApiModelProperty(value = "名字")
    private String name;

    @ApiModelProperty(value = "头像")
    private String headPic;

    @ApiModelProperty(value = "状态 1是 2否 ")
    private Integer isHospital;
}
