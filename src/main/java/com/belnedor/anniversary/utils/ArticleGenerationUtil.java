package com.belnedor.anniversary.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Writes an article about a title from a bank of sentence patterns ("%s" stands for the title),
 * in paragraphs, picked at random each time.
 */
public class ArticleGenerationUtil {

    private static final List<String> OPENINGS = Arrays.asList(
            "说起%s，每个人心里都有自己的答案。",
            "%s，是一个看似平常却值得细细品味的话题。",
            "很多人第一次认真想起%s，是在某个安静的午后。");
    private static final List<String> SENTENCES = Arrays.asList(
            "%s并不只存在于书本里，它就藏在我们每天的生活之中。",
            "当我们放慢脚步，就会发现%s带给我们的远比想象中多。",
            "有人说%s是一种态度，也有人说它是一种选择。",
            "回头看看走过的路，%s总在不经意间给我们力量。",
            "理解%s需要时间，也需要一颗愿意感受的心。",
            "在忙碌的日子里，%s提醒我们不要忘记出发时的初心。",
            "每一次与%s相遇，都让我们对生活多了一分理解。",
            "%s也许没有标准答案，但每一次思考都让我们更加成熟。",
            "生活中的许多小事，其实都和%s有着千丝万缕的联系。",
            "朋友之间聊起%s，总能聊出许多不同的故事。");
    private static final List<String> CLOSINGS = Arrays.asList(
            "愿我们都能在%s里，找到属于自己的那份从容。",
            "这就是我眼中的%s，平凡而又珍贵。");
    private static final int SENTENCES_A_PARAGRAPH = 4;

    /**
     * An article about title of at least count characters, its line breaks not counted.
     */
    public static String getArticle(String title, int count) {
        StringBuilder article = new StringBuilder(pick(OPENINGS, title));
        List<String> bank = new ArrayList<>();
        String closing = pick(CLOSINGS, title);
        String last = null;
        int inParagraph = 1;
        int lineBreaks = 0;
        while (article.length() - lineBreaks + closing.length() < count) {
            if (bank.isEmpty()) {
                bank.addAll(SENTENCES);
                Collections.shuffle(bank);
                // a new round does not start with the sentence just written
                if (bank.get(0).equals(last)) {
                    Collections.swap(bank, 0, bank.size() - 1);
                }
            }
            if (inParagraph == SENTENCES_A_PARAGRAPH) {
                article.append("\n");
                lineBreaks++;
                inParagraph = 0;
            }
            last = bank.remove(0);
            article.append(String.format(last, title));
            inParagraph++;
        }
        return article.append(closing).toString();
    }

    private static String pick(List<String> patterns, String title) {
        return String.format(patterns.get((int) (Math.random() * patterns.size())), title);
    }
}
