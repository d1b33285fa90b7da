/*
 * Request body: a QA library name and the question and answer pairs sent to it.
 */
package com.food.kaishiyuanyi.bean;

import java.util.List;

public class KnowledgeUpdateBean {
    public String qalib;
    public List<QaBean> qas;

    public static class QaBean {
        public String question;
        public String answer;
    }
}
