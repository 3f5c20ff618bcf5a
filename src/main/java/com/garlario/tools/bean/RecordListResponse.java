/*
 * Read-only response shape: data holds one page's list of recordings, each with begin and end
 * times, an id and a type string, exposed through getters only.
 */
package com.garlario.tools.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a Dahua channel's recordings from the cloud gateway; times are in milliseconds.
 */
public class RecordListResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * No initializer, so it is null unless the response sets it.
         */
        private List<PageDataBean> pageData;

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        /**
         * Serializable, unlike its enclosing classes, so one recording can be serialized on its
         * own.
         */
        public static class PageDataBean implements Serializable {

            private long beginTime;
            private long endTime;
            private String recordId;
            private String type;

            public long getBeginTime() {
                return beginTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getRecordId() {
                return recordId;
            }

            public String getType() {
                return type;
            }
        }
    }
}
