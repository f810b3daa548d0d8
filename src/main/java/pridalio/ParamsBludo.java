package pridalio;

import java.awt.Color;

//___________________________________________________________________________________________________________
public class ParamsBludo // переменные каждого прямоугольничка
{
  /**
   * All fields are public and mutable. Defaults are empty strings, zeros and false, except color
   * and nSection, which starts at 1.
   */
  public String nameBludo = ""; // полное имя блюда
  public String nameBludo1 = ""; // первая часть имени блюда
  public String nameBludo2 = ""; // вторая часть имени блюда
  public double cena = 0; // цена блюда
  public double kolvo = 0; // количество
  public Color color = Color.decode("#F0F0F0"); // цвет блюда
  /**
   * False by default, so a freshly made instance is not yet marked as created.
   */
  public boolean isCreated = false; // создан, можно рисовать
  public boolean isSelected = false; // выбран
  public int kodBludo = 0; // код блюда
  /**
   * Kept apart from kodBludo; the two codes can differ.
   */
  public int kodBludoCalcProgram = 0; // код блюда для записи
  public int kodGroup = 0; // код группы
  public int kodPartner = 0; // код партнера
  public String nameGroup = ""; //  имя группы
  public String namePartner = ""; //  имя партнера
  public int nSection = 1; //  номер секции
  public int maxPercent = 0; //  максимальный процент
  public boolean isNameRazdel = false; // это имя раздела?
}
//--------------------------------------------------------------------------------------------------------
