package li.yz.simplemarqueeviewlib;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int delay=0x7f040166;
    public static final int gravity=0x7f04020d;
    public static final int left_drawable=0x7f0402c3;
    public static final int margin_txt=0x7f0402dd;
    public static final int shadow_width=0x7f0403db;
    public static final int speed=0x7f0403f7;
    public static final int text=0x7f04045f;
    public static final int textColor=0x7f04048b;
    public static final int textSize=0x7f04049d;
    public static final int textStyle=0x7f04049f;
  }
  public static final class id {
    private id() {}

    public static final int bold=0x7f090081;
    public static final int bold_italic=0x7f090082;
    public static final int center_horizontal=0x7f090098;
    public static final int italic=0x7f090146;
    public static final int normal=0x7f0901da;
    public static final int start=0x7f090250;
  }
  public static final class string {
    private string() {}

    public static final int app_name=0x7f12003b;
  }
  public static final class styleable {
    private styleable() {}

    /**
      <p>This symbol is the offset where the {@link li.yz.simplemarqueeviewlib.R.attr#delay}
      attribute's value can be found in the {@link #SimpleMarqueeView} array.
      @attr name li.yz.simplemarqueeviewlib:delay
    */
    public static final int SimpleMarqueeView_delay = 0;
    /**
      <p>This symbol is the offset where the {@link li.yz.simplemarqueeviewlib.R.attr#gravity}
      attribute's value can be found in the {@link #SimpleMarqueeView} array.
      @attr name li.yz.simplemarqueeviewlib:gravity
    */
    public static final int SimpleMarqueeView_gravity = 1;
    /**
      <p>This symbol is the offset where the {@link li.yz.simplemarqueeviewlib.R.attr#left_drawable}
      attribute's value can be found in the {@link #SimpleMarqueeView} array.
      @attr name li.yz.simplemarqueeviewlib:left_drawable
    */
    public static final int SimpleMarqueeView_left_drawable = 2;
    /**
      <p>This symbol is the offset where the {@link li.yz.simplemarqueeviewlib.R.attr#margin_txt}
      attribute's value can be found in the {@link #SimpleMarqueeView} array.
      @attr name li.yz.simplemarqueeviewlib:margin_txt
    */
    public static final int SimpleMarqueeView_margin_txt = 3;
    /**
      <p>This symbol is the offset where the {@link li.yz.simplemarqueeviewlib.R.attr#shadow_width}
      attribute's value can be found in the {@link #SimpleMarqueeView} array.
      @attr name li.yz.simplemarqueeviewlib:shadow_width
    */
    public static final int SimpleMarqueeView_shadow_width = 4;
    /**
      <p>This symbol is the offset where the {@link li.yz.simplemarqueeviewlib.R.attr#speed}
      attribute's value can be found in the {@link #SimpleMarqueeView} array.
      @attr name li.yz.simplemarqueeviewlib:speed
    */
    public static final int SimpleMarqueeView_speed = 5;
    /**
      <p>This symbol is the offset where the {@link li.yz.simplemarqueeviewlib.R.attr#text}
      attribute's value can be found in the {@link #SimpleMarqueeView} array.
      @attr name li.yz.simplemarqueeviewlib:text
    */
    public static final int SimpleMarqueeView_text = 6;
    /**
      <p>This symbol is the offset where the {@link li.yz.simplemarqueeviewlib.R.attr#textColor}
      attribute's value can be found in the {@link #SimpleMarqueeView} array.
      @attr name li.yz.simplemarqueeviewlib:textColor
    */
    public static final int SimpleMarqueeView_textColor = 7;
    /**
      <p>This symbol is the offset where the {@link li.yz.simplemarqueeviewlib.R.attr#textSize}
      attribute's value can be found in the {@link #SimpleMarqueeView} array.
      @attr name li.yz.simplemarqueeviewlib:textSize
    */
    public static final int SimpleMarqueeView_textSize = 8;
    /**
      <p>This symbol is the offset where the {@link li.yz.simplemarqueeviewlib.R.attr#textStyle}
      attribute's value can be found in the {@link #SimpleMarqueeView} array.
      @attr name li.yz.simplemarqueeviewlib:textStyle
    */
    public static final int SimpleMarqueeView_textStyle = 9;
    /** Attributes that can be used with a SimpleMarqueeView.
       @see #SimpleMarqueeView_delay
       @see #SimpleMarqueeView_gravity
       @see #SimpleMarqueeView_left_drawable
       @see #SimpleMarqueeView_margin_txt
       @see #SimpleMarqueeView_shadow_width
       @see #SimpleMarqueeView_speed
       @see #SimpleMarqueeView_text
       @see #SimpleMarqueeView_textColor
       @see #SimpleMarqueeView_textSize
       @see #SimpleMarqueeView_textStyle
     */
    public static final int[] SimpleMarqueeView = {
      0x7f040166, 0x7f04020d, 0x7f0402c3, 0x7f0402dd,
      0x7f0403db, 0x7f0403f7, 0x7f04045f, 0x7f04048b,
      0x7f04049d, 0x7f04049f
    };
  }
}
