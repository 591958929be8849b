package uk.co.alviro.creditcard.credit_coach;

/**
 * All fields are compile-time constants, which javac inlines into each reader. A changed value
 * reaches other classes only when they are recompiled, and the constants can serve as switch case
 * labels.
 */
public final class AlveRioStringIds {
  public static final int A = 2132083126;

  public static final int A0 = 2132083180;

  public static final int A1 = 2132083424;

  public static final int B = 2132083127;

  public static final int B0 = 2132083181;

  public static final int B1 = 2132083428;

  public static final int C = 2132083128;

  public static final int C0 = 2132083182;

  public static final int C1 = 2132083429;

  public static final int D = 2132083129;

  public static final int D0 = 2132083183;

  public static final int D1 = 2132083445;

  public static final int E = 2132083130;

  public static final int E0 = 2132083186;

  public static final int E1 = 2132083462;

  public static final int F = 2132083131;

  public static final int F0 = 2132083187;

  public static final int F1 = 2132083656;

  public static final int G = 2132083132;

  public static final int G0 = 2132083188;

  public static final int G1 = 2132083662;

  public static final int H = 2132083133;

  public static final int H0 = 2132083189;

  public static final int H1 = 2132083670;

  public static final int I = 2132083134;

  public static final int I0 = 2132083190;

  public static final int I1 = 2132083678;

  public static final int J = 2132083135;

  public static final int J0 = 2132083191;

  public static final int J1 = 2132083680;

  /**
   * J is 2132083135 but K is 2132083137. Gaps like this mean no id can be derived from a neighbour
   * by offset.
   */
  public static final int K = 2132083137;

  public static final int K0 = 2132083192;

  public static final int K1 = 2132083714;

  public static final int L = 2132083138;

  public static final int L0 = 2132083193;

  public static final int L1 = 2132083751;

  public static final int M = 2132083139;

  public static final int M0 = 2132083194;

  public static final int M1 = 2132083789;

  public static final int N = 2132083140;

  public static final int N0 = 2132083195;

  public static final int N1 = 2132083828;

  public static final int O = 2132083141;

  public static final int O0 = 2132083196;

  public static final int O1 = 2132084275;

  public static final int P = 2132083142;

  public static final int P0 = 2132083197;

  public static final int P1 = 2132084282;

  public static final int Q = 2132083143;

  public static final int Q0 = 2132083198;

  public static final int Q1 = 2132084299;

  public static final int R = 2132083144;

  public static final int R0 = 2132083199;

  public static final int R1 = 2132084496;

  public static final int S = 2132083145;

  public static final int S0 = 2132083200;

  public static final int S1 = 2132084500;

  public static final int T = 2132083146;

  public static final int T0 = 2132083201;

  public static final int T1 = 2132084586;

  public static final int U = 2132083147;

  public static final int U0 = 2132083202;

  public static final int U1 = 2132084721;

  public static final int V = 2132083148;

  public static final int V0 = 2132083203;

  public static final int V1 = 2132084779;

  public static final int W = 2132083149;

  public static final int W0 = 2132083204;

  public static final int W1 = 2132084828;

  public static final int X = 2132083150;

  public static final int X0 = 2132083205;

  public static final int Y = 2132083151;

  public static final int Y0 = 2132083206;

  public static final int Z = 2132083152;

  public static final int Z0 = 2132083207;

  /**
   * Names do not reflect value order across groups. For example, z is 2132083125 and A follows at
   * 2132083126, while Z0 is 2132083207 and a1 is 2132083208, so look each id up by name.
   */
  public static final int a = 2132082848;

  public static final int a0 = 2132083153;

  public static final int a1 = 2132083208;

  public static final int b = 2132082853;

  public static final int b0 = 2132083154;

  public static final int b1 = 2132083209;

  public static final int c = 2132082883;

  public static final int c0 = 2132083155;

  public static final int c1 = 2132083210;

  public static final int d = 2132082948;

  public static final int d0 = 2132083156;

  public static final int d1 = 2132083211;

  public static final int e = 2132082949;

  public static final int e0 = 2132083157;

  public static final int e1 = 2132083212;

  public static final int f = 2132082950;

  public static final int f0 = 2132083158;

  public static final int f1 = 2132083213;

  public static final int g = 2132082951;

  public static final int g0 = 2132083159;

  public static final int g1 = 2132083214;

  public static final int h = 2132082952;

  public static final int h0 = 2132083160;

  public static final int h1 = 2132083215;

  public static final int i = 2132082953;

  public static final int i0 = 2132083162;

  public static final int i1 = 2132083216;

  public static final int j = 2132082954;

  public static final int j0 = 2132083163;

  public static final int j1 = 2132083217;

  public static final int k = 2132082955;

  public static final int k0 = 2132083164;

  public static final int k1 = 2132083218;

  public static final int l = 2132082956;

  public static final int l0 = 2132083165;

  public static final int l1 = 2132083219;

  public static final int m = 2132083091;

  public static final int m0 = 2132083166;

  public static final int m1 = 2132083220;

  public static final int n = 2132083110;

  public static final int n0 = 2132083167;

  public static final int n1 = 2132083221;

  public static final int o = 2132083111;

  public static final int o0 = 2132083168;

  public static final int o1 = 2132083222;

  public static final int p = 2132083112;

  public static final int p0 = 2132083169;

  public static final int p1 = 2132083223;

  public static final int q = 2132083114;

  public static final int q0 = 2132083170;

  public static final int q1 = 2132083224;

  public static final int r = 2132083115;

  public static final int r0 = 2132083171;

  public static final int r1 = 2132083229;

  public static final int s = 2132083116;

  public static final int s0 = 2132083172;

  public static final int s1 = 2132083230;

  public static final int t = 2132083117;

  public static final int t0 = 2132083173;

  public static final int t1 = 2132083232;

  public static final int u = 2132083118;

  public static final int u0 = 2132083174;

  public static final int u1 = 2132083236;

  public static final int v = 2132083119;

  public static final int v0 = 2132083175;

  public static final int v1 = 2132083237;

  public static final int w = 2132083120;

  public static final int w0 = 2132083176;

  public static final int w1 = 2132083238;

  public static final int x = 2132083121;

  public static final int x0 = 2132083177;

  public static final int x1 = 2132083239;

  public static final int y = 2132083124;

  public static final int y0 = 2132083178;

  public static final int y1 = 2132083241;

  public static final int z = 2132083125;

  public static final int z0 = 2132083179;

  public static final int z1 = 2132083242;
}
