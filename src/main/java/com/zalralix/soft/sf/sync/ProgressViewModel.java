/*
 * Carries one progress update for display: a tag, a total and how far along it is, plus an
 * optional icon, text and progress text.
 */
package com.zalralix.soft.sf.sync;

public class ProgressViewModel {

  private final String tag;

  private final int total;
  private final int progress;

  private int icon;
  private String text;
  private String progressText;

  private ProgressViewModel(String tag, int total, int progress) {
    this.tag = tag;
    this.total = total;
    this.progress = progress;
  }

  /**
   * Leaves icon at 0 and both texts null. Only the public six-argument constructor fills them, and
   * there is no setter, so every field stays as it was built.
   */
  public static ProgressViewModel of(String tag, int total, int progress) {
    return new ProgressViewModel(tag, total, progress);
  }

  public ProgressViewModel(String tag, int total, int progress, int icon, String text, String progressText) {
    this.tag = tag;
    this.total = total;
    this.progress = progress;
    this.icon = icon;
    this.text = text;
    this.progressText = progressText;
  }

  @Override
  public String toString() {
    return "ProgressViewModel(tag=" + this.getTag() + ", total=" + this.getTotal() + ", progress=" + this.getProgress() + ", icon=" + this.getIcon() + ", text=" + this.getText() + ", progressText=" + this.getProgressText() + ")";
  }

  public String getTag() {
    return this.tag;
  }

  public int getTotal() {
    return this.total;
  }

  public int getProgress() {
    return this.progress;
  }

  public int getIcon() {
    return this.icon;
  }

  public String getText() {
    return this.text;
  }

  public String getProgressText() {
    return this.progressText;
  }
}
