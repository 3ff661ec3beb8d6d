/*
 * Base for parsed responses. Each subclass supplies a ResponseParser, and buildResult passes the
 * response itself to that parser to produce a Result. EmptyResponse is a shared singleton with no
 * parser and an UNKNOWN version.
 */
package com.autonavi.aps.protocol.aps.response.model.vo;

import com.autonavi.aps.protocol.aps.common.enums.Version;
import com.autonavi.aps.protocol.aps.common.parser.ResponseParser;
import com.autonavi.aps.protocol.aps.response.model.reply.Reply.ReplyInfo;
import com.autonavi.aps.protocol.aps.response.model.result.Result;

/**
 * <响应结果基类>
 *
 */
public abstract class BaseResponse extends BaseVo {
    public ReplyInfo replyInfo = new ReplyInfo();

    /**
     * <获取解析器>
     */
    public abstract ResponseParser getParser();

    /**
     * <读协议版本号>
     */
    @Override
    public Version getVersion() {
        return this.version;
    }

    public ReplyInfo getReplyInfo() {
        return replyInfo;
    }

    /**
     * Requires a non-null parser. EmptyResponse returns null from getParser, so buildResult must
     * not be called on it.
     */
    public Result buildResult() {
        return this.getParser().parse(this);
    }

    /**
     * <空的响应>
     */
    public static class EmptyResponse extends BaseResponse {
        private static EmptyResponse instance = new EmptyResponse();

        public static EmptyResponse getInstance() {
            return instance;
        }

        // 单例
        private EmptyResponse() {
        }

        @Override
        public ResponseParser getParser() {
            return null;
        }

        @Override
        public Version getVersion() {
            return Version.UNKNOWN;
        }
    }
}
