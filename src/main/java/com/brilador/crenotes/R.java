package com.brilador.crenotes;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f050022;
    public static int burnt_orange = 0x7f05002d;
    public static int dark_mahogany = 0x7f050041;
    public static int gold = 0x7f050070;
    public static int ic_cre_icon_background = 0x7f050073;
    public static int mahogany = 0x7f050210;
    public static int white = 0x7f0502fc;

    private color() {}
  }

  public static final class drawable {
    public static int a = 0x7f070029;
    public static int a_levels_logo_bg = 0x7f07002a;
    public static int account_edit_background = 0x7f07007a;
    public static int answers = 0x7f07007d;
    public static int avatar = 0x7f07007e;
    public static int background6 = 0x7f070081;
    public static int background7 = 0x7f070082;
    public static int baseline_chat = 0x7f070083;
    public static int baseline_person = 0x7f070084;
    public static int baseline_question_answer_24 = 0x7f070085;
    public static int baseline_save_24 = 0x7f070086;
    public static int baseline_send_24 = 0x7f070087;
    public static int baseline_upload_file_24 = 0x7f070088;
    public static int button_background = 0x7f070091;
    public static int card_background = 0x7f070092;
    public static int color_eight = 0x7f070093;
    public static int color_four = 0x7f070094;
    public static int color_one = 0x7f070095;
    public static int color_seven = 0x7f070096;
    public static int color_three = 0x7f070097;
    public static int color_two = 0x7f070098;
    public static int dislike = 0x7f0700b1;
    public static int dotted_background = 0x7f0700b2;
    public static int edit_background = 0x7f0700b3;
    public static int edittext_background = 0x7f0700b4;
    public static int edittext_focused = 0x7f0700b5;
    public static int exam = 0x7f0700b6;
    public static int faq = 0x7f0700b7;
    public static int folder_icon = 0x7f0700b8;
    public static int form_layout = 0x7f0700b9;
    public static int ic_baseline_edit = 0x7f0700bd;
    public static int ic_baseline_home = 0x7f0700be;
    public static int ic_baseline_mail = 0x7f0700bf;
    public static int ic_baseline_person = 0x7f0700c0;
    public static int ic_baseline_post = 0x7f0700c1;
    public static int ic_booklet = 0x7f0700c2;
    public static int ic_launcher_background = 0x7f0700c6;
    public static int ic_launcher_foreground = 0x7f0700c7;
    public static int ic_security = 0x7f0700d0;
    public static int kmf_illustration = 0x7f0700d1;
    public static int knec = 0x7f0700d2;
    public static int like = 0x7f0700d3;
    public static int line_background = 0x7f0700d4;
    public static int line_background2 = 0x7f0700d5;
    public static int line_background3 = 0x7f0700d6;
    public static int line_background4 = 0x7f0700d7;
    public static int line_background5 = 0x7f0700d8;
    public static int loading = 0x7f0700d9;
    public static int loading_process = 0x7f0700da;
    public static int menu = 0x7f0700f0;
    public static int pdf_icon = 0x7f070123;
    public static int post_image = 0x7f070124;
    public static int q = 0x7f070125;
    public static int questions = 0x7f070126;
    public static int search_background = 0x7f070127;
    public static int syllabus = 0x7f070128;
    public static int topicals = 0x7f07012c;
    public static int upload = 0x7f07012d;

    private drawable() {}
  }

  public static final class font {
    public static int alex_brush = 0x7f080000;
    public static int alfa_slab_one = 0x7f080001;

    private font() {}
  }

  public static final class id {
    public static int account = 0x7f09003f;
    public static int activity_main_layout = 0x7f090056;
    public static int adView = 0x7f090057;
    public static int alreadyhaveaccount = 0x7f09005f;
    public static int answer_edit_text = 0x7f090063;
    public static int answer_text_view = 0x7f090064;
    public static int answers_fab = 0x7f090065;
    public static int answers_recycler = 0x7f090066;
    public static int applet = 0x7f090069;
    public static int ask_question_fab = 0x7f09006c;
    public static int asker_username_text_view = 0x7f09006d;
    public static int avatar = 0x7f090073;
    public static int backg = 0x7f090074;
    public static int card = 0x7f090089;
    public static int choose_doc = 0x7f090095;
    public static int confirm_edit = 0x7f0900a0;
    public static int constitution = 0x7f0900a1;
    public static int create_account_card = 0x7f0900ac;
    public static int create_title = 0x7f0900ad;
    public static int date = 0x7f0900b3;
    public static int delete = 0x7f0900b9;
    public static int description_edittext = 0x7f0900bc;
    public static int description_text = 0x7f0900bd;
    public static int dev_name = 0x7f0900c3;
    public static int docTitle = 0x7f0900cc;
    public static int doc_title = 0x7f0900cd;
    public static int document_title = 0x7f0900ce;
    public static int downvote_button = 0x7f0900cf;
    public static int downvotes_text_view = 0x7f0900d0;
    public static int editInfoCard = 0x7f0900df;
    public static int edit_text = 0x7f0900e1;
    public static int email = 0x7f0900e3;
    public static int email_card = 0x7f0900e4;
    public static int email_edit = 0x7f0900e5;
    public static int fab = 0x7f0900ee;
    public static int folder_icon = 0x7f0900fc;
    public static int formRecyclerView = 0x7f0900fe;
    public static int image = 0x7f090117;
    public static int image_dialog_root = 0x7f090118;
    public static int img1title = 0x7f090119;
    public static int info_holder = 0x7f09011e;
    public static int inputPassword = 0x7f09011f;
    public static int inputemail = 0x7f090120;
    public static int intro = 0x7f090121;
    public static int kcse = 0x7f090129;
    public static int kcse_card = 0x7f09012a;
    public static int kmf = 0x7f09012b;
    public static int library = 0x7f090131;
    public static int line = 0x7f090133;
    public static int line1 = 0x7f090134;
    public static int line2 = 0x7f090135;
    public static int line3 = 0x7f090136;
    public static int line4 = 0x7f090137;
    public static int loader = 0x7f09013b;
    public static int loadingtext = 0x7f09013c;
    public static int login = 0x7f09013d;
    public static int login_title = 0x7f09013e;
    public static int logo_holder = 0x7f09013f;
    public static int logout = 0x7f090140;
    public static int mocks = 0x7f09015e;
    public static int mocks_card = 0x7f09015f;
    public static int mocks_rec = 0x7f090160;
    public static int nav_view = 0x7f090180;
    public static int notes_title = 0x7f090190;
    public static int one = 0x7f090197;
    public static int others = 0x7f090198;
    public static int pager = 0x7f09019d;
    public static int passwd = 0x7f0901a3;
    public static int passwd_card = 0x7f0901a4;
    public static int password_edit = 0x7f0901a5;
    public static int pdficon = 0x7f0901a9;
    public static int pdfonly = 0x7f0901aa;
    public static int picture = 0x7f0901ad;
    public static int posts = 0x7f0901b2;
    public static int posts_btn = 0x7f0901b3;
    public static int posts_desc = 0x7f0901b4;
    public static int posts_rec = 0x7f0901b5;
    public static int profile = 0x7f0901b7;
    public static int profile_image = 0x7f0901b8;
    public static int profile_name = 0x7f0901b9;
    public static int profile_pic = 0x7f0901ba;
    public static int profile_picture = 0x7f0901bb;
    public static int question_card = 0x7f0901be;
    public static int question_edit_text = 0x7f0901bf;
    public static int question_text_view = 0x7f0901c0;
    public static int question_title = 0x7f0901c1;
    public static int questions = 0x7f0901c2;
    public static int questions_recycler = 0x7f0901c3;
    public static int questions_zone_card = 0x7f0901c4;
    public static int recycler = 0x7f0901c8;
    public static int rel = 0x7f0901c9;
    public static int responder_username_text_view = 0x7f0901ca;
    public static int save_changes = 0x7f0901d2;
    public static int save_text = 0x7f0901d5;
    public static int searchView = 0x7f0901de;
    public static int select = 0x7f0901f7;
    public static int sendBtn = 0x7f0901fb;
    public static int sign_in_card = 0x7f090202;
    public static int signupholder = 0x7f090203;
    public static int splash_icon = 0x7f09020f;
    public static int syllabus = 0x7f090225;
    public static int syllabus_card = 0x7f090226;
    public static int tabs = 0x7f090228;
    public static int textviewsignup = 0x7f090246;
    public static int title = 0x7f090248;
    public static int title_holder = 0x7f09024a;
    public static int title_text = 0x7f09024c;
    public static int tool_bar = 0x7f09024e;
    public static int tool_holder = 0x7f09024f;
    public static int topic_rec = 0x7f090252;
    public static int topicalQuiz = 0x7f090253;
    public static int topicals = 0x7f090254;
    public static int topicals_card = 0x7f090255;
    public static int two = 0x7f090261;
    public static int update_text = 0x7f090266;
    public static int upload_button = 0x7f090267;
    public static int upload_image = 0x7f090268;
    public static int upload_text = 0x7f090269;
    public static int upvote_button = 0x7f09026a;
    public static int upvotes_text_view = 0x7f09026b;
    public static int user_fill_card = 0x7f09026d;
    public static int username = 0x7f09026e;
    public static int username_edit = 0x7f09026f;
    public static int view_answer = 0x7f090271;
    public static int webView = 0x7f09027a;
    public static int welcome_title = 0x7f09027b;
    public static int year_rec = 0x7f090286;
    public static int your_image = 0x7f090287;

    private id() {}
  }

  public static final class layout {
    public static int activity_answers = 0x7f0c001c;
    public static int activity_create_account = 0x7f0c001d;
    public static int activity_edit_profile_info = 0x7f0c001e;
    public static int activity_kcse_exam_viewer = 0x7f0c001f;
    public static int activity_kcselist = 0x7f0c0020;
    public static int activity_main = 0x7f0c0021;
    public static int activity_marking_scheme_viewer = 0x7f0c0022;
    public static int activity_mocks = 0x7f0c0023;
    public static int activity_notes_list = 0x7f0c0024;
    public static int activity_notes_viewer = 0x7f0c0025;
    public static int activity_profile = 0x7f0c0026;
    public static int activity_questions = 0x7f0c0027;
    public static int activity_sign_in = 0x7f0c0028;
    public static int activity_splash = 0x7f0c0029;
    public static int activity_topical_questions = 0x7f0c002a;
    public static int activity_topical_questions_viewer = 0x7f0c002b;
    public static int activity_upload_post = 0x7f0c002c;
    public static int activity_uploads = 0x7f0c002d;
    public static int activity_uploads_viewer = 0x7f0c002e;
    public static int answer_layout = 0x7f0c0030;
    public static int ask_question_layout = 0x7f0c0031;
    public static int chapter_layout = 0x7f0c0034;
    public static int delete_account_dialog_layout = 0x7f0c0036;
    public static int dialog_layout = 0x7f0c0046;
    public static int form_layout = 0x7f0c0047;
    public static int header = 0x7f0c0048;
    public static int kcse_layout = 0x7f0c0049;
    public static int paper_fragment = 0x7f0c0083;
    public static int questions_layout = 0x7f0c0084;
    public static int topicals_fragment = 0x7f0c0089;
    public static int topicals_layout = 0x7f0c008a;
    public static int upload_layout = 0x7f0c008b;
    public static int user_dialog_layout = 0x7f0c008c;

    private layout() {}
  }

  public static final class menu {
    public static int main_menu = 0x7f0e0000;
    public static int profile_menu = 0x7f0e0001;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_cre_icon = 0x7f0f0000;
    public static int ic_cre_icon_foreground = 0x7f0f0001;
    public static int ic_cre_icon_round = 0x7f0f0002;
    public static int ic_launcher = 0x7f0f0003;
    public static int ic_launcher_round = 0x7f0f0004;

    private mipmap() {}
  }

  public static final class string {
    public static int Question = 0x7f120000;
    public static int abc_gmail_com = 0x7f120009;
    public static int account = 0x7f12001d;
    public static int alreadyhaveaccount = 0x7f12001e;
    public static int answers = 0x7f120020;
    public static int app_name = 0x7f120021;
    public static int ask_question = 0x7f120023;
    public static int author = 0x7f120024;
    public static int banner_ad_unit_id = 0x7f120025;
    public static int clickhere = 0x7f120030;
    public static int communicate = 0x7f120043;
    public static int confirm = 0x7f120044;
    public static int continue_deleting = 0x7f120045;
    public static int copy = 0x7f120046;
    public static int cre_quote = 0x7f120048;
    public static int date = 0x7f120049;
    public static int default_web_client_id = 0x7f12004a;
    public static int delete_account = 0x7f12004b;
    public static int description = 0x7f12004c;
    public static int docdesc = 0x7f12004d;
    public static int document_title = 0x7f12004e;
    public static int edit_profile = 0x7f12004f;
    public static int email_address = 0x7f120050;
    public static int emailz = 0x7f120051;
    public static int extended_fab_content_desc = 0x7f120055;
    public static int form = 0x7f12005b;
    public static int gcm_defaultSenderId = 0x7f12005c;
    public static int google_api_key = 0x7f12005d;
    public static int google_app_id = 0x7f12005e;
    public static int google_crash_reporting_api_key = 0x7f12005f;
    public static int google_storage_bucket = 0x7f120060;
    public static int home = 0x7f120062;
    public static int kcse = 0x7f120065;
    public static int loading = 0x7f120066;
    public static int log_in = 0x7f120067;
    public static int log_out = 0x7f120068;
    public static int mocks = 0x7f12008e;
    public static int mockset = 0x7f12008f;
    public static int name = 0x7f1200ce;
    public static int names = 0x7f1200cf;
    public static int notes = 0x7f1200d3;
    public static int overview = 0x7f1200de;
    public static int password = 0x7f1200df;
    public static int passwordl = 0x7f1200e1;
    public static int pdfs = 0x7f1200e6;
    public static int posts = 0x7f1200e7;
    public static int posts_text = 0x7f1200e8;
    public static int profilo = 0x7f1200e9;
    public static int project_id = 0x7f1200ea;
    public static int questions = 0x7f1200eb;
    public static int questions_zone = 0x7f1200ec;
    public static int recents = 0x7f1200ef;
    public static int save = 0x7f1200f7;
    public static int search = 0x7f1200f8;
    public static int select = 0x7f1200fd;
    public static int select_doc = 0x7f1200fe;
    public static int send_button = 0x7f1200ff;
    public static int shakuntala_devi = 0x7f120100;
    public static int submit_request = 0x7f120104;
    public static int subtract = 0x7f120105;
    public static int syllabus = 0x7f120106;
    public static int test_email = 0x7f120107;
    public static int title = 0x7f120108;
    public static int topicals = 0x7f120109;
    public static int upload_file = 0x7f12010a;
    public static int user = 0x7f12010b;
    public static int view_profile = 0x7f12010c;
    public static int welcome = 0x7f12010e;
    public static int year = 0x7f12010f;

    private string() {}
  }

  public static final class style {
    public static int AppTheme_PopupOverlay_Menu = 0x7f130009;
    public static int Base_Theme_CRENotes = 0x7f130058;
    public static int Theme_ = 0x7f130234;
    public static int Theme_CRENotes = 0x7f13024b;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f150000;
    public static int data_extraction_rules = 0x7f150001;

    private xml() {}
  }
}
