package uk.co.alviro.creditcard.direct_debit;

/**
 * Every name ends in the hex digits of its own value. Keep the two in step when editing. The
 * fields are not in numeric order, so nothing should rely on their order in this file. As static
 * final ints with constant initializers, they are inlined into calling classes. A changed value
 * takes effect there only after those classes are recompiled.
 */
public final class DirectDebitStrings {
  public static final int string_7f150238 = 0x7f150238;

  public static final int string_7f150288 = 0x7f150288;

  public static final int string_7f150239 = 0x7f150239;

  public static final int string_7f150289 = 0x7f150289;

  public static final int string_7f15023c = 0x7f15023c;

  public static final int string_7f15028b = 0x7f15028b;

  public static final int string_7f15023d = 0x7f15023d;

  public static final int string_7f15028c = 0x7f15028c;

  public static final int string_7f15023e = 0x7f15023e;

  public static final int string_7f15028d = 0x7f15028d;

  public static final int string_7f15023f = 0x7f15023f;

  public static final int string_7f15028e = 0x7f15028e;

  public static final int string_7f150240 = 0x7f150240;

  public static final int string_7f15028f = 0x7f15028f;

  public static final int string_7f150241 = 0x7f150241;

  public static final int string_7f150290 = 0x7f150290;

  public static final int string_7f150242 = 0x7f150242;

  public static final int string_7f150291 = 0x7f150291;

  public static final int string_7f150243 = 0x7f150243;

  public static final int string_7f150292 = 0x7f150292;

  public static final int string_7f150244 = 0x7f150244;

  public static final int string_7f150293 = 0x7f150293;

  public static final int string_7f150247 = 0x7f150247;

  public static final int string_7f150295 = 0x7f150295;

  public static final int string_7f15024b = 0x7f15024b;

  public static final int string_7f1502b6 = 0x7f1502b6;

  public static final int string_7f15024e = 0x7f15024e;

  public static final int string_7f1502e4 = 0x7f1502e4;

  public static final int string_7f150252 = 0x7f150252;

  public static final int string_7f1502f1 = 0x7f1502f1;

  public static final int string_7f150253 = 0x7f150253;

  public static final int string_7f1502f2 = 0x7f1502f2;

  public static final int string_7f150254 = 0x7f150254;

  public static final int string_7f1502f4 = 0x7f1502f4;

  public static final int string_7f150255 = 0x7f150255;

  public static final int string_7f1502f6 = 0x7f1502f6;

  public static final int string_7f150257 = 0x7f150257;

  public static final int string_7f1502f7 = 0x7f1502f7;

  public static final int string_7f150258 = 0x7f150258;

  public static final int string_7f150306 = 0x7f150306;

  public static final int string_7f150259 = 0x7f150259;

  public static final int string_7f150312 = 0x7f150312;

  public static final int string_7f15025a = 0x7f15025a;

  public static final int string_7f150386 = 0x7f150386;

  public static final int string_7f15025b = 0x7f15025b;

  public static final int string_7f150387 = 0x7f150387;

  public static final int string_7f15025c = 0x7f15025c;

  public static final int string_7f150388 = 0x7f150388;

  public static final int string_7f15025d = 0x7f15025d;

  public static final int string_7f1503ce = 0x7f1503ce;

  public static final int string_7f15025e = 0x7f15025e;

  public static final int string_7f1503de = 0x7f1503de;

  public static final int string_7f150047 = 0x7f150047;

  public static final int string_7f150260 = 0x7f150260;

  public static final int string_7f1503ef = 0x7f1503ef;

  public static final int string_7f150048 = 0x7f150048;

  public static final int string_7f150261 = 0x7f150261;

  public static final int string_7f1503f0 = 0x7f1503f0;

  public static final int string_7f150049 = 0x7f150049;

  public static final int string_7f150262 = 0x7f150262;

  public static final int string_7f1503f2 = 0x7f1503f2;

  public static final int string_7f15004a = 0x7f15004a;

  public static final int string_7f150263 = 0x7f150263;

  public static final int string_7f1503fd = 0x7f1503fd;

  public static final int string_7f15004b = 0x7f15004b;

  public static final int string_7f150266 = 0x7f150266;

  public static final int string_7f150427 = 0x7f150427;

  public static final int string_7f15004c = 0x7f15004c;

  public static final int string_7f150267 = 0x7f150267;

  public static final int string_7f1505b6 = 0x7f1505b6;

  public static final int string_7f150082 = 0x7f150082;

  public static final int string_7f150268 = 0x7f150268;

  public static final int string_7f150636 = 0x7f150636;

  public static final int string_7f150083 = 0x7f150083;

  public static final int string_7f150269 = 0x7f150269;

  public static final int string_7f150637 = 0x7f150637;

  public static final int string_7f150084 = 0x7f150084;

  public static final int string_7f15026a = 0x7f15026a;

  public static final int string_7f150638 = 0x7f150638;

  public static final int string_7f150085 = 0x7f150085;

  public static final int string_7f15026b = 0x7f15026b;

  public static final int string_7f150714 = 0x7f150714;

  public static final int string_7f150086 = 0x7f150086;

  public static final int string_7f15026d = 0x7f15026d;

  public static final int string_7f150729 = 0x7f150729;

  public static final int string_7f150087 = 0x7f150087;

  public static final int string_7f15026f = 0x7f15026f;

  public static final int string_7f15072a = 0x7f15072a;

  public static final int string_7f150088 = 0x7f150088;

  public static final int string_7f150270 = 0x7f150270;

  public static final int string_7f15072b = 0x7f15072b;

  public static final int string_7f150089 = 0x7f150089;

  public static final int string_7f150271 = 0x7f150271;

  public static final int string_7f15079b = 0x7f15079b;

  public static final int string_7f15008a = 0x7f15008a;

  public static final int string_7f150272 = 0x7f150272;

  public static final int string_7f150848 = 0x7f150848;

  public static final int string_7f15008b = 0x7f15008b;

  public static final int string_7f150273 = 0x7f150273;

  public static final int string_7f150849 = 0x7f150849;

  public static final int string_7f15008c = 0x7f15008c;

  public static final int string_7f150274 = 0x7f150274;

  public static final int string_7f1500c3 = 0x7f1500c3;

  public static final int string_7f150275 = 0x7f150275;

  public static final int string_7f150156 = 0x7f150156;

  public static final int string_7f150276 = 0x7f150276;

  public static final int string_7f150196 = 0x7f150196;

  public static final int string_7f150277 = 0x7f150277;

  public static final int string_7f150197 = 0x7f150197;

  public static final int string_7f150278 = 0x7f150278;

  public static final int string_7f150198 = 0x7f150198;

  public static final int string_7f15027a = 0x7f15027a;

  public static final int string_7f150199 = 0x7f150199;

  public static final int string_7f150282 = 0x7f150282;

  public static final int string_7f15019a = 0x7f15019a;

  public static final int string_7f150283 = 0x7f150283;

  public static final int string_7f15022e = 0x7f15022e;

  public static final int string_7f150286 = 0x7f150286;

  public static final int string_7f150237 = 0x7f150237;

  public static final int string_7f150287 = 0x7f150287;
}
