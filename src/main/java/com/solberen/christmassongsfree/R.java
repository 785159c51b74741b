package com.solberen.christmassongsfree;

/**
 * Classe que carrega todos os arquivos utilizados em êste projeto.
 * Todos êstes recursos são declarados como "static" para poder ser
 * acessado de outra classes.
 *
 */

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        //Constante para a folga do banner AdMob
        public static final int folgaParaBannerAdMob=0x7f060000;
        //Constantes para os tamanhos dos textos
        public static final int font_txt_pequeno=0x7f060001;
        public static final int font_txt_padrao=0x7f060002;
        public static final int font_txt_medio=0x7f060003;
        public static final int font_txt_grande=0x7f060004;
        public static final int font_txt_extraGrande=0x7f060005;
        public static final int font_txt_titulos=0x7f060006;
    }
    public static final class drawable {
        public static final int altera_fundo_play=0x7f020000;
        public static final int altera_fundo_stop=0x7f020001;
        public static final int b1=0x7f020002;
        public static final int b2=0x7f020003;
        public static final int b3=0x7f020004;
        public static final int b4=0x7f020005;
        public static final int b5=0x7f020006;
        public static final int b6=0x7f020007;
        public static final int b7=0x7f020008;
        public static final int back=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int mare=0x7f02000b;
        public static final int more_app=0x7f02000c;
        public static final int music=0x7f02000d;
        public static final int p=0x7f02000e;
        public static final int pl=0x7f02000f;
        public static final int rating=0x7f020010;
        public static final int s=0x7f020011;
        public static final int st=0x7f020012;
    }

    public static final class layout {
        public static final int som=0x7f030000;
    }
    public static final class raw {
        public static final int christmas_jingle_bells=0x7f040000;
        public static final int instrumental=0x7f040001;
        public static final int silent_night=0x7f040002;
        public static final int violin_and_harp=0x7f040003;
        public static final int white_christmas=0x7f040004;
    }
    public static final class array {
        public static final int select_dialog_backgraound=0x7f050000;
        public static final int select_dialog_music=0x7f050001;
        public static final int select_dialog_time=0x7f050002;
    }
    public static final class id {
        public static final int admob=0x7f080001;
        public static final int bt_chooseMusic=0x7f080004;
        public static final int bt_more_app=0x7f080005;
        public static final int bt_play=0x7f080002;
        public static final int bt_stop=0x7f080003;
        public static final int relative=0x7f080000;
    }
    public static final class string {
        public static final int chave_admob=0x7f070001;
        public static final int app_name=0x7f070000;
    }
}
